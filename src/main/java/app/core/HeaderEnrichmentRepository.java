package app.core;

import com.meldalio.oneapp.auth.api.response.LoginResponse;

import io.reactivex.Single;

/**
 * The sign-in by the network's header: the backend signs in the line that the operator's network
 * names in the request, for this device.
 */
public final class HeaderEnrichmentRepository extends ApiClient<AuthApi> {

    public HeaderEnrichmentRepository(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler) {
        super(apiClientFactory, responseHandler, apiClientFactory.getBaseUrl(), AuthApi.class);
    }

    public Single<LoginResponse> login(String deviceId) {
        return apiInterface.headerEnrichmentLogin(deviceId);
    }
}
