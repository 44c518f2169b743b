/*
 * Lets the consent form treat a CheckboxController as a field. Every call goes straight to the
 * checkbox, except validity, which asks the presenter whether any checkbox is ticked.
 */
package app.core;

import android.view.ViewParent;

final class ConsentFieldAdapter implements ConsentField {

    final EbillNotificationPresenter presenter;

    final CheckboxController checkbox;

    /**
     * The required flag is ignored. Validity is shared across all of the presenter's checkboxes,
     * so ticking one makes every adapter valid.
     */
    public boolean isValid(boolean required) {
        return presenter.hasSelectedItem();
    }

    public void clear() {
        checkbox.clear();
    }

    public void setEnabled(boolean enabled) {
        checkbox.setEnabled(enabled);
    }

    public void setError(CharSequence text) {
        checkbox.setError(text);
    }

    public void setValidatableHandler(final ValidationHandler val) {
        checkbox.setValidatableHandler(val);
    }

    public final ViewParent getParent() {
        return checkbox.getParent();
    }

    public final Object getValue() {
        return checkbox.getValue();
    }

    ConsentFieldAdapter(EbillNotificationPresenter presenter, CheckboxController checkbox) {
        this.presenter = presenter;
        this.checkbox = checkbox;
    }
}
