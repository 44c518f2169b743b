/*
 * Builds OkHttp clients whose sockets come from a network obtained through DTSocketFactory. These
 * clients serve a status check and a variant with its own User-Agent. Each public call asks the
 * socket factory for a network afresh and maps the resulting SocketFactory into a new client with
 * the configured timeout before any request is made. A failed or timed-out network request
 * therefore surfaces as an error of the returned Single.
 */
package de.meldalio.android.connectivitymanagement.common;

import com.dynatrace.android.callback.OkCallback;

import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Abstraction of an HTTP client.
 */
public class ApiClient {

    private final int timeout;
    private final DTSocketFactory dtSocketFactory;
    private final int socketType;

    /**
     * timeout is in milliseconds and applies to both connect and read; socketType selects the
     * transport that getHttpStatusCode uses.
     */
    public ApiClient(DTSocketFactory dtSocketFactory, int timeout, int socketType) {
        this.dtSocketFactory = dtSocketFactory;
        this.timeout = timeout;
        this.socketType = socketType;
    }

    /** The app's client of the feature: Wi-Fi bound, 60 s, on the config's context. */
    public ApiClient(app.core.ApiConfig config) {
        this(DTSocketFactory.create(config.context), 60000, DTSocketFactory.TYPE_WIFI);
    }

    /**
     * Executes a request to a given url.
     *
     * @param url The url to reach.
     * @return Whether HTTP 204 was reached or not.
     */
    public Single<Boolean> getHttpStatusCode(String url) {
        Request request = new Request.Builder().url(url).build();
        Single<OkHttpClient> clientSingle = getClient(socketType);
        Function<OkHttpClient, Single<Boolean>> statusMapper = httpClient ->
                executeStatusCheck(httpClient, request);
        ObjectHelper.requireNonNull(statusMapper, "mapper is null");
        // Nothing runs until subscription. subscribeOn moves the network request, the client build
        // and the blocking call onto the io scheduler.
        Single<Boolean> statusSingle = clientSingle.flatMap(statusMapper);
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return statusSingle.subscribeOn(scheduler);
    }

    private Single<Boolean> executeStatusCheck(OkHttpClient client, Request request) {
        return Single.fromCallable(() -> {
            // The call executes synchronously inside the callable, and try-with-resources closes
            // the response. Example: a 204 yields true, a 200 or a 302 yields false, and an
            // IOException becomes an error of the Single.
            try (Response response = OkCallback.execute(client.newCall(request))) {
                return response.code() == 204;
            }
        });
    }

    /**
     * Creates a wispr {@link OkHttpClient}.
     * It results in a client using a TYPE_WIFI {@link SocketFactory}.
     *
     * @return OkHttpClient for usage with wispr flow.
     */
    public Single<OkHttpClient> createWisprClient() {
        // Always requests Wi-Fi, whatever socketType was passed to the constructor.
        Single<OkHttpClient> wifiClient = getClient(DTSocketFactory.TYPE_WIFI);
        Function<OkHttpClient, OkHttpClient> wisprMapper = client ->
                client
                        .newBuilder()
                        .addInterceptor(chain -> chain.proceed(chain.request()
                                .newBuilder()
                                .header("User-Agent", "wispr")
                                .build()))
                        .build();
        ObjectHelper.requireNonNull(wisprMapper, "mapper is null");
        return wifiClient.map(wisprMapper);
    }

    private Single<OkHttpClient> getClient(int connectionType) {
        Single<SocketFactory> socketFactorySingle = dtSocketFactory.create(connectionType);
        Function<SocketFactory, OkHttpClient> clientMapper = this::buildClient;
        ObjectHelper.requireNonNull(clientMapper, "mapper is null");
        return socketFactorySingle.map(clientMapper);
    }

    private OkHttpClient buildClient(SocketFactory socketFactory) throws Exception {
        return new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .followRedirects(false)
                .followSslRedirects(false)
                .socketFactory(socketFactory)
                .addInterceptor(chain -> chain.proceed(chain.request()
                        .newBuilder()
                        .addHeader("Cache-Control", "no-cache")
                        .build()))
                .build();
    }
}
