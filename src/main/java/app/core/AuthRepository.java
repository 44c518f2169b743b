/*
 * Wraps AuthApi for the sign-in screens. The constructor passes the superclass the factory, the
 * response handler, the factory's base URL and the AuthApi interface. Each method then forwards to
 * apiInterface, building request bodies from plain values where needed. No scheduler is set here,
 * so callers such as AutoLoginInteractor add subscribeOn and observeOn.
 */
package app.core;

import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.request.OtpRequest;
import com.meldalio.oneapp.auth.api.request.RecoveryRequest;
import com.meldalio.oneapp.auth.api.response.LoginResponse;

import io.reactivex.Completable;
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

    public Single<LoginResponse> socialLogin(com.meldalio.oneapp.auth.api.request.SocialLoginRequest request) {
        return apiInterface.socialLogin(request);
    }

    /**
     * Only the username is taken, and RecoveryRequest.forPassword builds the body from it.
     */
    public Completable recoverPassword(String username) {
        return apiInterface.recoverPassword(RecoveryRequest.forPassword(username));
    }

    public Completable recoverUsername(String email) {
        return apiInterface.recoverUsername(RecoveryRequest.forUsername(email));
    }

    /**
     * The flow and channel go as their enum constant names, so PinFlow.REGISTRATION is sent as
     * "REGISTRATION". The PIN field is null in a request.
     */
    public Completable requestPin(RequestPinTypes.PinFlow flow, RequestPinTypes.PinChannel channel, String address) {
        return apiInterface.requestPin(new OtpRequest(flow.name(), channel.name(), address, null));
    }

    /**
     * The channel is null here. A verification names only the flow, the address the PIN went to,
     * and the PIN itself.
     */
    public Single<LoginResponse> verifyPin(RequestPinTypes.PinFlow flow, String address, String pin) {
        return apiInterface.verifyPin(new OtpRequest(flow.name(), null, address, pin));
    }

    public Completable logout(String deviceId) {
        return apiInterface.logout(deviceId);
    }
}
