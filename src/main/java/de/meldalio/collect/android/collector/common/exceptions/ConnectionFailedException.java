package de.meldalio.collect.android.collector.common.exceptions;

/** A Play Services client could not connect. */
public class ConnectionFailedException extends RuntimeException {
    public ConnectionFailedException(String message) {
        super(message);
    }
}
