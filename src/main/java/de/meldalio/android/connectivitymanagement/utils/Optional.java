/*
 * Serializable container holding either one non-null value or nothing. A null field marks the
 * empty state, and every accessor checks that field.
 */
package de.meldalio.android.connectivitymanagement.utils;

import de.meldalio.android.connectivitymanagement.function.Consumer;

import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.Objects;

public class Optional<T> implements Serializable {

    private static final long serialVersionUID = 0;
    private T value;

    private Optional() {
    }

    /**
     * Throws NullPointerException on null, so of never yields an empty instance; ofNullable is the
     * entry point for values that may be null.
     */
    private Optional(T reference) {
        value = Objects.requireNonNull(reference);
    }

    public static <T> Optional<T> empty() {
        // Each call builds a new empty instance rather than sharing one.
        return new Optional<>();
    }


    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null)
            consumer.accept(value);

    }

    public boolean isAbsent() {
        return value == null;
    }

    /**
     * Throws NoSuchElementException when empty, so callers check isAbsent first or use ifPresent
     * instead.
     */
    public T getIfPresent() {
        if (value == null)
            throw new NoSuchElementException("No value present");
        return value;
    }
}
