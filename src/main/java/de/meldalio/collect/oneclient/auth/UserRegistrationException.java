package de.meldalio.collect.oneclient.auth;

/**
 * The user (device) could not be registered at the collection backend.
 */
public class UserRegistrationException extends Exception {
    public UserRegistrationException(Throwable cause) {
        super(cause);
    }
}
