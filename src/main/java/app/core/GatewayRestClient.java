package app.core;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The HTTP client of one router: its base URL, the router's credentials through the authenticator,
 * and the API built on it. A base URL that is no HTTP URL throws IllegalArgumentException.
 */
public final class GatewayRestClient {

    private final Object api;
    private final String baseUrl;

    public <T> GatewayRestClient(OkHttpClient.Builder httpClientBuilder, String baseUrl, Class<T> apiClass,
            GatewayCredentials credentials, GatewayStreamRepository streamRepository, GatewayAuthenticator authenticator) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        authenticator.attach(credentials, streamRepository);
        OkHttpClient client = httpClientBuilder.authenticator(authenticator).build();
        api = new Retrofit.Builder().baseUrl(this.baseUrl).client(client).build().create(apiClass);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @SuppressWarnings("unchecked")
    public <T> T getApi() {
        return (T) api;
    }
}
