package app.core;

import android.view.ViewParent;

/**
 * A field of a form (an input, a checkbox group, a selectable list): it tells the form's
 * ValidationHandler when its value changes, shows an error, and hands out its value.
 */
public interface ConsentField<T> {

    void setValidatableHandler(ValidationHandler handler);

    void setEnabled(boolean enabled);

    void setError(CharSequence errorText);

    default void clearError() {
        setError(null);
    }

    default boolean isValid(boolean required) {
        return !required || hasSelection(false);
    }

    default boolean hasSelection(boolean cleanupOnly) {
        return getValue() != null;
    }

    default void clear() {
    }

    default ViewParent getParent() {
        return null;
    }

    default Object getValue() {
        return getSelectedItems();
    }

    default Object getSelectedItems() {
        return null;
    }
}
