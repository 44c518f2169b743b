package de.meldalio.collect.oneclient.auth;

import retrofit2.http.PUT;
import retrofit2.http.POST;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * Users related API set.
 */
public interface UsersApi {
    /**
     * These paths are relative and resolve against the configured base URL. A leading slash would
     * drop any path part of that URL.
     */
    String RELATIVE_PATH_CREATE_USER = "v4/users";
    /**
     * No Authorization header is sent here, because this call is what obtains the token.
     */
    String RELATIVE_PATH_REQUEST_TOKEN = "v4/users/requestToken";
    /**
     * The token goes in an explicit header because UsersApi is built without the auth interceptor.
     */
    String RELATIVE_PATH_SEND_USER_DEVICE_INFO = "v4/users/device";

    /**
     * Creates user in Client.
     *
     * @param challenge - Plain text body, carries the token
     * @return Void
     */
    @Headers({"Content-Type: text/plain"})
    @POST(UsersApi.RELATIVE_PATH_CREATE_USER)
    Call<Void> createUser(@Body RequestBody challenge);

    /**
     * Request token using client credentials, instance uuid and realm.
     * @param requestBody - Body that contains client credentials, uuid and realm
     * @return Token as {@link TokenResponse} which needs to be cached
     */
    @Headers({"Content-Type: application/json"})
    @POST(UsersApi.RELATIVE_PATH_REQUEST_TOKEN)
    Call<TokenResponse> requestToken(@Body TokenRequestBody requestBody);

    /**
     * Sends user device information.
     * @param authToken      - Token String
     * @param userDevice     - User device information
     * @return Nothing. Status code is sufficient.
     */
    @Headers({"Content-Type: application/json"})
    @PUT(UsersApi.RELATIVE_PATH_SEND_USER_DEVICE_INFO)
    Call<ResponseBody> sendUserDeviceInfo(
            @Header("Authorization") String authToken,
            @Body UserDeviceInfo userDevice
    );
}
