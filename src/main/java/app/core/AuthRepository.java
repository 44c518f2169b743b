package app.core;

import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.response.LoginResponse;

import io.reactivex.Single;

/**
 * Signs in against the backend, through the app's Retrofit client.
 */
public final class AuthRepository extends ApiClient<AuthApi> {

    public AuthRepository(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler) {
        super(apiClientFactory, responseHandler, apiClientFactory.getBaseUrl(), AuthApi.class);
    }

    public Single<LoginResponse> login(LoginRequest loginRequest) {
        return apiInterface.login(loginRequest);
    }
}
