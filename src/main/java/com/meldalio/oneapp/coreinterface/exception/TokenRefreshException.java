package com.meldalio.oneapp.coreinterface.exception;

/** The session's token could not be refreshed (or there is no session to refresh). */
public class TokenRefreshException extends Exception {

    public TokenRefreshException(String message) {
        super(message);
    }

    public TokenRefreshException(String message, Throwable cause) {
        super(message, cause);
    }
}
