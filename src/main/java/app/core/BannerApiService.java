/*
 * Retrofit client for BannerApi, which ApiClient binds to the banner base URL taken from the
 * factory.
 */
package app.core;

public final class BannerApiService extends ApiClient<BannerApi> {
    public BannerApiService(final ApiClientFactory apiClientFactory, final RemoteApi.ApiResponseHandler responseHandler) {
        super(apiClientFactory, responseHandler, apiClientFactory.getBannerBaseUrl(), BannerApi.class);
    }
}
