package app.core;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the REST clients: builds the Retrofit interface T for the given base URL on the
 * environment's HTTP client, with JSON through Gson and results as RxJava types.
 */
public abstract class ApiClient<T> {

    protected final T apiInterface;

    protected final ApiClientFactory mEnvironment;

    protected final RemoteApi.ApiResponseHandler responseHandler;

    private final boolean cached;

    protected ApiClient(ApiClientFactory environment, RemoteApi.ApiResponseHandler responseHandler, String baseUrl,
            Class<T> api) {
        this(environment, responseHandler, baseUrl, api, false);
    }

    protected ApiClient(ApiClientFactory environment, RemoteApi.ApiResponseHandler responseHandler, String baseUrl,
            Class<T> api, boolean cached) {
        this.mEnvironment = environment;
        this.responseHandler = responseHandler;
        this.cached = cached;
        this.apiInterface = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(environment.getClient())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }

    /**
     * @return whether the responses of this client may be served from a cache
     */
    public boolean checkCacheIsEnabled() {
        return cached;
    }
}
