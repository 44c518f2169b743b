package com.meldalio.oneapp.auth.api.request;

/**
 * Body of a credentials recovery: the username whose password is reset, or the e-mail address
 * whose username is sent.
 */
public class RecoveryRequest {

    private final String username;
    private final String email;

    private RecoveryRequest(String username, String email) {
        this.username = username;
        this.email = email;
    }

    public static RecoveryRequest forPassword(String username) {
        return new RecoveryRequest(username, null);
    }

    public static RecoveryRequest forUsername(String email) {
        return new RecoveryRequest(null, email);
    }
}
