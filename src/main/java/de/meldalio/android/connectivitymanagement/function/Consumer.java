package de.meldalio.android.connectivitymanagement.function;

/**
 * Simplified version of {@code java.util.function.Consumer} for internal usage.
 */
public interface Consumer<T> {
    void accept(T input);

    /**
     * Runs this consumer, then the given one, as java.util.function.Consumer does.
     */
    default Consumer<T> andThen(Consumer<? super T> after) {
        return input -> {
            accept(input);
            after.accept(input);
        };
    }
}
