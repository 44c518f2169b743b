package de.meldalio.collect.oneclient.auth;

/**
 * The token request to the collection backend failed.
 */
public class TokenRequestException extends Exception {
    public TokenRequestException(Throwable cause) {
        super(cause);
    }
}
