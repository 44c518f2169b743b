/*
 * Contract for anything with a selected flag that can be set and read back.
 */
package app.core;

public interface Selectable {

    void setSelected(boolean selected);

    boolean isSelected();

}
