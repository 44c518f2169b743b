package com.meldalio.oneapp.auth.api.request;

/**
 * Body of a sign-in with a social account: the provider ("facebook"), its access token and user id,
 * the names the user confirmed, and this device.
 */
public class SocialLoginRequest {

    private final String provider;
    private final String token;
    private final String userId;
    private final String firstName;
    private final String lastName;
    private final String deviceId;

    public SocialLoginRequest(String provider, String token, String userId, String firstName, String lastName, String deviceId) {
        this.provider = provider;
        this.token = token;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.deviceId = deviceId;
    }
}
