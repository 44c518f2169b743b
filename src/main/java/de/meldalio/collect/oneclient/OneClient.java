package de.meldalio.collect.oneclient;

import com.google.gson.Gson;

import de.meldalio.collect.oneclient.auth.AuthInterceptor;
import de.meldalio.collect.oneclient.auth.TokenCache;
import de.meldalio.collect.oneclient.auth.TokenProvider;
import de.meldalio.collect.oneclient.auth.UsersApi;

import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds api instances, with or without authorization.
 */
public class OneClient {

    /** For logging. */
    public static final String ONECLIENT_TAG = "OneClient";

    private final OneClientConfig mConfig;
    private final OkHttpClient mHttpClient;
    private final Retrofit mRetrofit;
    private final TokenCache mTokenCache;
    /**
     * Created on first use and then reused, so every authenticated api built later shares one
     * token provider.
     */
    private Interceptor mAuthInterceptor;

    /**
     * Constructor.
     * @param config - Client configuration
     * @param cache  - Token cache
     */
    public OneClient(OneClientConfig config, TokenCache cache) {
        // Passes an empty array, so the http client starts with no interceptors.
        this(config, cache, new Interceptor[0]);
    }

    /**
     * Constructor.
     * @param config      - Client configuration
     * @param cache       - Token cache
     * @param interceptor - Will be added to the http client
     */
    public OneClient(OneClientConfig config, TokenCache cache, Interceptor interceptor) {
        this(config, cache, new Interceptor[] {interceptor});
    }

    /**
     * Constructor.
     * @param config       - Client configuration
     * @param cache        - Token cache
     * @param interceptors - Will be added to the http client
     */
    public OneClient(OneClientConfig config, TokenCache cache, Interceptor... interceptors) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // A null array is accepted. These interceptors become the base set that every built api
        // keeps.
        if (interceptors != null) {
            httpClientBuilder.interceptors().addAll(Arrays.asList(interceptors));
        }
        mHttpClient = httpClientBuilder.build();
        // No OkHttpClient is set here because buildApi sets a client on every Retrofit it builds.
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl(config.getBaseUrl())
                .build();
        mConfig = config;
        mTokenCache = cache;
    }

    /**
     * Each call builds a new TokenProvider. Its UsersApi uses the plain client, so token requests
     * never pass through the auth interceptor.
     */
    TokenProvider newTokenProvider() {
        return new TokenProvider(mConfig, mTokenCache, buildApi(UsersApi.class));
    }

    /**
     * Builds Client api, that can be used for non-authenticated mode.
     * @param apiClass - Api definition as retrofit interface
     * @param <T>      - Type of the api
     * @return instance of the api
     */
    public <T> T buildApi(Class<T> apiClass) {
        return buildApi(apiClass, null, null);
    }

    /**
     * Allows to reuse the instance of the retrofit and replace the {@link OkHttpClient.Builder}
     * @param apiClass          - Api that will be created
     * @param builderComposer   - Can be used to set a new Builder for {@link OkHttpClient}
     * @param retrofitComposer  - Can be used to set a new Builder for {@link Retrofit}
     * @param <T>               - Type of the api
     * @return instance of the api
     */
    public <T> T buildApi(Class<T> apiClass,
                          Composer<OkHttpClient.Builder> builderComposer,
                          Composer<Retrofit.Builder> retrofitComposer) {
        // newBuilder copies the shared client's settings, so each api gets its own client and
        // mHttpClient stays unchanged.
        OkHttpClient.Builder httpClientBuilder = mHttpClient.newBuilder();
        if (builderComposer != null) {
            // Base interceptors are removed before the composer runs and added back afterwards.
            // Interceptors added by the composer therefore run before the base ones, even if it
            // returns a different builder.
            httpClientBuilder.interceptors().clear();

            httpClientBuilder = builderComposer.compose(httpClientBuilder);
            httpClientBuilder.interceptors().addAll(mHttpClient.interceptors());
        }
        Retrofit.Builder retrofitBuilder = mRetrofit.newBuilder();
        if (retrofitComposer != null) {
            retrofitBuilder = retrofitComposer.compose(retrofitBuilder);
        }
        // This always replaces any client that retrofitComposer may have set.
        retrofitBuilder.client(httpClientBuilder.build());

        return retrofitBuilder.build().create(apiClass);
    }

    /**
     * Builds Client api, that is used for authenticated mode.
     * @param apiClass - Api definition as retrofit interface
     * @param <T>      - Type of the api
     * @return instance of the api
     */
    public <T> T buildAuthenticatedApi(Class<T> apiClass) {
        return buildAuthenticatedApi(apiClass, null, null);
    }

    /**
     * Allows to reuse the instance of the retrofit and replace the {@link OkHttpClient.Builder}.
     * The result will call {@link #buildApi(Class, Composer, Composer)}
     * constructed by {@link #getAuthInterceptor()} and {@code builderComposer}
     * @param apiClass          - Api that will be created
     * @param builderComposer   - Can be used to set a new Builder for {@link OkHttpClient}
     * @param retrofitComposer  - Can be used to set a new Builder for {@link Retrofit}
     * @param <T>               - Type of the api
     * @return instance of the api
     */
    public <T> T buildAuthenticatedApi(Class<T> apiClass,
                                       Composer<OkHttpClient.Builder> builderComposer,
                                       Composer<Retrofit.Builder> retrofitComposer) {
        // The auth interceptor goes after anything the caller's composer adds, and buildApi then
        // appends the base interceptors after it.
        builderComposer = addInterceptor(getAuthInterceptor(), builderComposer);

        return buildApi(apiClass, builderComposer, retrofitComposer);
    }

    /**
     * Provides instance of {@link AuthInterceptor}.
     * @return instance of {@link AuthInterceptor}
     */
    protected Interceptor getAuthInterceptor() {
        // Built lazily, so the token provider and UsersApi are created only when an authenticated
        // api is requested.
        if (mAuthInterceptor == null) {
            mAuthInterceptor = new AuthInterceptor(newTokenProvider());
        }
        return mAuthInterceptor;
    }

    private static Composer<OkHttpClient.Builder> addInterceptor(
            final Interceptor interceptor,
            final Composer<OkHttpClient.Builder> builderComposer) {

        // A null interceptor returns the caller's composer unchanged, even if that composer is
        // null.
        if (interceptor == null) {
            return builderComposer;
        }
        // Applies builderComposer first, then appends the interceptor
        return new Composer<OkHttpClient.Builder>() {
            @Override
            public OkHttpClient.Builder compose(OkHttpClient.Builder builder) {
                return composeThenAddInterceptor(builderComposer, interceptor, builder);
            }
        };
    }

    /**
     * With a null composer, the interceptor is added directly to the builder passed in.
     */
    private static OkHttpClient.Builder composeThenAddInterceptor(final Composer builderComposer, final Interceptor interceptor, final OkHttpClient.Builder builder) {
        return (builderComposer != null ? (OkHttpClient.Builder) builderComposer.compose(builder) : builder).addInterceptor(interceptor);
    }
}
