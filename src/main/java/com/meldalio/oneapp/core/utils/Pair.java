/*
 * Holds two values as one. Equality and the hash code come from both values, so a pair can serve
 * as a map key or set member.
 */
package com.meldalio.oneapp.core.utils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values held together.
 *
 * @param <F> the first value's type
 * @param <S> the second value's type
 */
public class Pair<F, S> implements Serializable {

    public final F first;

    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <F, S> Pair<F, S> make(F first, S second) {
        return new Pair<>(first, second);
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test is false for null, so equals(null) returns false; a Pair with any
        // type arguments passes on to the value checks.
        if (!(o instanceof Pair)) {
            return false;
        }
        final Pair<?, ?> other = (Pair<?, ?>) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        // XOR makes a pair and its swap hash alike, so make("a", "b") and make("b", "a") share a
        // hash code; equal values cancel out, so make("x", "x") hashes to 0.
        return Objects.hashCode(first) ^ Objects.hashCode(second);
    }
}
