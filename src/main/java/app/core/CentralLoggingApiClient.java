/*
 * Builds a Retrofit client for the central logging token endpoint. Each call fills in the OAuth
 * grant fields from the given settings, one call per grant type.
 */
package app.core;

import com.meldalio.oneapp.cms.data.api.response.TokenResponse;
import com.meldalio.oneapp.core.data.cms.ICentralLoggingSettings;

import io.reactivex.Single;

/**
 * Fetches and renews the access token of the central logging service.
 */
public final class CentralLoggingApiClient extends ApiClient<CentralLoggingApi> {

    public CentralLoggingApiClient(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler) {
        // The client needs a base URL, but each call passes a full @Url taken from the settings,
        // and Retrofit uses that in its place.
        super(apiClientFactory, responseHandler, apiClientFactory.getBaseUrl(), CentralLoggingApi.class);
    }

    public Single<TokenResponse> getToken(ICentralLoggingSettings settings) {
        return apiInterface.getToken(settings.getTokenUrl(), "client_credentials", settings.getClientId(),
                settings.getClientSecret());
    }

    public Single<TokenResponse> refreshToken(ICentralLoggingSettings settings, String refreshToken) {
        return apiInterface.refreshToken(settings.getTokenUrl(), "refresh_token", settings.getClientId(), refreshToken);
    }
}
