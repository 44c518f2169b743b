/*
 * Callback contract to show, hide, label, message and dismiss a display.
 */
package app.core;

public interface FlowStatusDisplay {
    void dismiss();

    void setLabel(String str);

    void setMessage(String str);

    void setVisible(boolean z);
}
