package app.core;

/** An on/off control of a form (AppSwitch). */
public interface SwitchView {
    boolean isChecked();

    void setChecked(boolean checked);

    void setEnabled(boolean enabled);
}
