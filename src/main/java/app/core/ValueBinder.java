package app.core;

/**
 * Binding of a text value to a view.
 */
public final class ValueBinder {

    private ValueBinder() {
    }

    /**
     * Takes each bound value; a null value clears it.
     */
    public interface ValueListener {
        void setValue(CharSequence value);
    }
}
