package de.meldalio.collect.oneclient.auth;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Data class for users api.
 */
public class TokenResponse {
    /**
     * Read from the act field. If the field is missing, the token stays null, and
     * performTokenRequest treats that as a failed request.
     */
    @SerializedName("act")
    private final String mToken;

    /**
     * Constructor.
     * @param token - Token value
     */
    public TokenResponse(String token) {
        mToken = token;
    }

    /**
     * Get Token value.
     * @return Token value
     */
    public String getToken() {
        return mToken;
    }

    /**
     * Equality depends only on the token and the exact class.
     */
    @Override
    public boolean equals(Object comparedObject) {
        return this == comparedObject || comparedObject != null
                && getClass() == comparedObject.getClass()
                && Objects.equals(mToken, ((TokenResponse) comparedObject).mToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mToken);
    }
}
