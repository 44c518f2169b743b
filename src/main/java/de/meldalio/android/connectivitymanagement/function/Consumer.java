package de.meldalio.android.connectivitymanagement.function;

/**
 * Simplified version of {@code java.util.function.Consumer} for internal usage.
 */
public interface Consumer<T> {
    void accept(T input);

    /**
     * Unlike java.util.function.Consumer, andThen has no default body, so every implementation
     * must provide it.
     */
    Consumer<T> andThen(Consumer<? super T> after);
}
