package app.core;

import android.text.TextWatcher;
import android.view.View;

/**
 * A view that takes part in a ConsentForm: a text field (AppEditText), whose value the form checks
 * against the field's rules (a FormFieldBuilder), or the form's submit button (SubmitButton).
 * The rule setters under their several names all add the given rules to the field's own.
 */
public interface FormButton {

    CharSequence getText();

    void setText(CharSequence text);

    void setError(CharSequence error);

    void setEnabled(boolean enabled);

    void setOnClickListener(View.OnClickListener listener);

    void addTextChangedListener(TextWatcher watcher);

    FormFieldBuilder getFormFieldBuilder();

    /** Replaces the field's rules; its label and hint come from them. */
    void setFormFieldBuilder(FormFieldBuilder rules);

    default String getValue() {
        CharSequence text = getText();
        return text == null ? null : text.toString();
    }

    default void setLabel(CharSequence label) {
    }

    /** Takes away the error shown under the field. */
    default void clearError() {
        setError(null);
    }

    default void setHint(CharSequence hint) {
    }

    default void setLoading(boolean loading) {
    }

    /** The message of the first rule the value breaks, or null while the value is valid. */
    default CharSequence getValidationError() {
        FormFieldBuilder rules = getFormFieldBuilder();
        return rules == null ? null : rules.getError(getValue());
    }

    default FormButton addRule(FormFieldBuilder rules) {
        FormFieldBuilder own = getFormFieldBuilder();
        if (own == null) {
            setFormFieldBuilder(rules);
        } else {
            own.combine(rules);
            setFormFieldBuilder(own);
        }
        return this;
    }

    default FormButton addValidator(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton addField(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton attachBuilder(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton bind(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton bindValidator(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton buildField(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton buildForm(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton createField(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton createFormField(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton setValidation(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton setValidator(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton toConsentField(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton withFilter(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton withRule(FormFieldBuilder rules) {
        return addRule(rules);
    }

    default FormButton withRules(FormFieldBuilder rules) {
        return addRule(rules);
    }
}
