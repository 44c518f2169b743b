package com.meldalio.oneapp.auth.api.request;

/**
 * Body of the sign-in call: the user's credentials and the id of the device signing in.
 */
public class LoginRequest {

    private final String username;
    private final String password;
    private final String deviceId;

    public LoginRequest(String username, String password, String deviceId) {
        this.username = username;
        this.password = password;
        this.deviceId = deviceId;
    }
}
