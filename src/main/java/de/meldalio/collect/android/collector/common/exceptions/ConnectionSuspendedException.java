package de.meldalio.collect.android.collector.common.exceptions;

/** A Play Services client's connection was suspended. */
public class ConnectionSuspendedException extends RuntimeException {
    public ConnectionSuspendedException(String message) {
        super(message);
    }
}
