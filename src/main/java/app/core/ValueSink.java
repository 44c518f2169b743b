package app.core;

/**
 * Receives named boolean values along with a count and an enabled state, and can be reset.
 */
public interface ValueSink {
    void putValue(String str, boolean z);

    void reset();

    void setCount(int i);

    void setEnabled(boolean z);
}
