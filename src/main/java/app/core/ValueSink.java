/*
 * Receiver for keyed boolean values, a count, an enabled flag and reset.
 */
package app.core;

public interface ValueSink {
    void putValue(String key, boolean value);

    void reset();

    void setCount(int count);

    void setEnabled(boolean enabled);
}
