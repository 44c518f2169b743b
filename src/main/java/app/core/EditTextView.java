package app.core;

/**
 * A text field of a form: its label, its text, the kind of input it takes, and the error shown
 * under it (null hides it).
 */
public interface EditTextView {

    CharSequence getText();

    void setError(CharSequence error);

    void setLabel(CharSequence label);

    void setInputType(int inputType);
}
