package de.meldalio.collect.oneclient.auth;

import static de.meldalio.collect.oneclient.OneClient.ONECLIENT_TAG;

import com.google.common.io.BaseEncoding;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.core.logging.Logger;
import de.meldalio.collect.oneclient.OneClientConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Provides workflow to register user and send token related data.
 */
public class TokenProvider {
    /**
     * Cache key for the current token. clearToken writes null under it.
     */
    private static final String KEY_TOKEN = "KEY_TOKEN";
    /**
     * A JWT has a header, a payload and a signature separated by dots. Any other count is treated
     * as expired.
     */
    private static final int JWT_SEGMENTS = 3;

    private final OneClientConfig mConfig;
    private final TokenCache mTokenCache;
    private final UsersApi mUsersApi;

    /**
     * Constructor.
     * @param config      - Client configuration
     * @param tokenCache  - Place to save token for later use
     * @param usersApi    - Api interface
     */
    public TokenProvider(OneClientConfig config, TokenCache tokenCache, UsersApi usersApi) {
        mConfig = config;
        mTokenCache = tokenCache;
        mUsersApi = usersApi;
    }

    /**
     * Request token from Client, registers the user and sends the device record.
     * @return Token value
     * @throws TokenRequestException     - When request is failed
     * @throws UserRegistrationException - When user could not be created
     * @throws IOException               - When connection error occurs
     */
    String requestToken() throws TokenRequestException, UserRegistrationException, IOException {
        // The token is cached only after registration and the device record call, so an exception
        // in either leaves no token cached.
        String token = performTokenRequest();
        registerUser(token);
        sendDeviceRecord(token, new UserDeviceInfo(mConfig.getUuid(), mConfig.getDeviceRecord()));
        mTokenCache.putString(KEY_TOKEN, token);
        return token;
    }

    /**
     * Removes token from cache.
     */
    void clearToken() {
        // After this, getCurrentToken yields null, which isTokenExpired treats as expired.
        mTokenCache.putString(KEY_TOKEN, null);
    }

    /**
     * Returns cached token. Does not check expiration of the token.
     * @return token or null if no token exists.
     */
    public String getCurrentToken() {
        return mTokenCache.getString(KEY_TOKEN, null);
    }

    public String performTokenRequest() throws TokenRequestException, IOException {
        TokenRequestBody tokenRequest = new TokenRequestBody(mConfig.getClientId(), mConfig.getClientSecret(), mConfig.getUuid(), mConfig.getRealm());
        Response<TokenResponse> response = mUsersApi.requestToken(tokenRequest).execute();
        // A missing body or a missing token counts as a failure, just like an error status.
        if (!response.isSuccessful() || response.body() == null || response.body().getToken() == null) {
            throw new TokenRequestException(new HttpException(response));
        }
        return response.body().getToken();
    }

    public void registerUser(String token) throws UserRegistrationException, IOException {
        // The token itself is sent as the plain text body of the create user call.
        Response<Void> response = mUsersApi.createUser(
                RequestBody.create(MediaType.parse("text/plain"), token)
        ).execute();
        if (!response.isSuccessful()) {
            throw new UserRegistrationException(new HttpException(response));
        }
    }

    /**
     * Send device record to Client.
     * @param token     - valid token
     * @param deviceInfo - {@link UserDeviceInfo} object
     * @throws IOException - When connection error occurs
     */
    public void sendDeviceRecord(String token, UserDeviceInfo deviceInfo) throws IOException {
        mUsersApi.sendUserDeviceInfo(token, deviceInfo).execute();
    }

    boolean isTokenExpired(String token) {
        // A null token counts as expired, so the interceptor requests a new one.
        return token == null || isTokenExpired(token, System.currentTimeMillis());
    }

    boolean isTokenExpired(String token, long timeReference) {
        // Example: "a.b.c" splits into three segments and is checked. "a.b" gives two and counts
        // as expired.
        String[] segments = token.split("\\.");
        if (segments.length != JWT_SEGMENTS) {
            return true;
        }

        try {
            byte[] decodedPayload = BaseEncoding.base64Url().decode(segments[1]);
            Gson gson = new Gson();
            String payloadAsString = new String(decodedPayload, StandardCharsets.UTF_8);
            TokenPayload payload = gson.fromJson(payloadAsString, TokenPayload.class);
            // exp is in seconds, so the time is converted: 1700000000500 ms becomes 1700000000 s,
            // which is expired when exp is at most that. An exp of 0, or a missing one, never
            // expires.
            return payload.mExpiryDate != 0
                    && TimeUnit.MILLISECONDS.toSeconds(timeReference) >= payload.mExpiryDate;

        } catch (JsonSyntaxException | IllegalArgumentException e) {
            // An undecodable segment or bad JSON counts as expired, so a new token is requested.
            Logger.getLogger(ONECLIENT_TAG)
                    .e(e, "Failed to extract expire date from token");
            return true;
        }
    }

    /** For extracting expiry date. */
    static class TokenPayload {
        /**
         * Only the exp claim is read. Other payload fields are ignored.
         */
        @SerializedName("exp")
        long mExpiryDate;

        private TokenPayload() {
        }
    }
}
