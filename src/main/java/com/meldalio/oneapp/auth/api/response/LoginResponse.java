package com.meldalio.oneapp.auth.api.response;

/**
 * The backend's answer to a sign-in: the session's tokens.
 */
public class LoginResponse {

    private String accessToken;
    private String refreshToken;
    /** The user signed in, where the backend names it (the sign-in by the network's header). */
    private String username;

    public String getUsername() {
        return username;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
