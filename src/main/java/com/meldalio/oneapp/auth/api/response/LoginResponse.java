package com.meldalio.oneapp.auth.api.response;

/**
 * The backend's answer to a sign-in: the session's tokens.
 */
public class LoginResponse {

    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
