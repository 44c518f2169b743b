package app.core;

/**
 * Told by a form field (a checkbox, a list of selectable rows) when its value or its validity
 * changes, so the form can re-check whether it may be submitted.
 */
public interface ValidationHandler {

    void onValueChanged(Object field);

    void onValidationChanged(Object field, boolean valid);
}
