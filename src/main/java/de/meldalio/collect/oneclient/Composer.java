package de.meldalio.collect.oneclient;

/**
 * Lets a caller change or replace a builder before the client uses it.
 */
public interface Composer<T> {

    T compose(T builder);
}
