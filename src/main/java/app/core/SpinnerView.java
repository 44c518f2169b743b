package app.core;

/** A picker of a form: the value of its selected choice, and the error shown under it. */
public interface SpinnerView<T> extends ConsentField<T> {

    T getSelectedValue();
}
