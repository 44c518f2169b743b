package app.core;

import android.view.View;

/**
 * A checkbox as a form field: its value is its checked state, and a form or screen can check it
 * and show or hide it.
 */
public interface CheckboxController extends ConsentField<Boolean> {

    @Override
    Boolean getValue();

    void setChecked(boolean checked);

    /** Shows (true) or hides the checkbox; returns it, so it can be handed on as a form field. */
    default CheckboxController setVisible(boolean visible) {
        if (this instanceof View) {
            ((View) this).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }
}
