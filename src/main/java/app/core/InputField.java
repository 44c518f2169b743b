package app.core;

/**
 * A screen's text input as its contract hands it out: a form field (its text, label, error and
 * rules; see FormButton).
 */
public interface InputField extends FormButton {
}
