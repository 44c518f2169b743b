/*
 * Runs WISPr hotspot login and logoff over OkHttp clients that subclasses supply through
 * createBaseHttpClient. logIn first requests the connectivity-check URL; a 204 gives status 2 at
 * once. Otherwise a second request to that URL is parsed into a WisprRedirect, its login URL is
 * validated against the SSID, and an authenticator chosen by hotspot type performs the login. Each
 * successful result is reported to Android as Wi-Fi connectivity. Errors other than parsing errors
 * restart the chain after two seconds while a per-call counter stays below three. logOff sends the
 * logoff URL stored in WisprRepository with three-second timeouts and clears that stored URL after
 * any reply.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.TextUtils;

import de.meldalio.android.connectivitymanagement.common.DTSocketFactory;
import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.common.SdkSettings;
import de.meldalio.android.connectivitymanagement.common.StringConverterFactory;
import de.meldalio.android.connectivitymanagement.exceptions.WisprParsingException;
import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.connectivitymanagement.utils.PermissionChecker;
import com.google.common.base.Preconditions;
import de.meldalio.android.connectivitymanagement.utils.VersionCheck;
import de.meldalio.android.connectivitymanagement.wispr.model.AuthenticationResult;
import de.meldalio.android.connectivitymanagement.wispr.model.Hotspot;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprAuthenticationErrorModel;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprRedirect;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;
import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import timber.log.Timber;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public abstract class BaseWisprClient {
    final DTSocketFactory socketFactory;
    static final int CONNECTION_TIMEOUT = 60 * 1000;
    private final ConnectivityManager connectivityManager;
    private final WisprRepository repository;
    /**
     * Read once in the constructor from SdkSettings, with a default, and used both by isOnline and
     * by discovery.
     */
    private final String connectivityCheckUrl;

    BaseWisprClient(final Context context) {
        this.connectivityManager = RxConnectivityManager.getConnectivityManager(context);
        this.repository = new WisprRepository(context);
        this.socketFactory = new DTSocketFactory(connectivityManager, new PermissionChecker(context));
        this.connectivityCheckUrl = SdkSettings.get(context, "connectivityCheckUrl", "http://connectivity-check.example/generate_204");
    }

    Single<AuthenticationResult> logIn(final Hotspot hotSpot, final HotspotCredentials hotSpotCredentials) {
        Preconditions.checkNotNull(hotSpot, "hotSpot == null");
        Preconditions.checkNotNull(hotSpotCredentials, "hotspotCredentials == null");
        Timber.tag("WisprFlow").d("Hotspot: %s", hotSpot);
        Timber.tag("WisprFlow").d("HotspotCredentials: %s", hotSpotCredentials);

        // One counter per logIn call, shared by every resubscription, so retries are counted
        // across the whole login rather than per attempt.
        final AtomicInteger retryCount = new AtomicInteger(0);
        // Type 0 hotspots get a client that does not follow redirects, so discovery reads the
        // redirect body from the 302 itself; all other types follow redirects.
        Single<OkHttpClient> httpClientSingle = createBaseHttpClient(hotSpot.getType() != 0);
        Single<AuthenticationResult> discovered = httpClientSingle.flatMap((OkHttpClient httpClient) -> checkConnectionAndDiscover(hotSpot, hotSpotCredentials, httpClient));
        // Placed before retryWhen, so only a successful attempt reports connectivity; failed
        // attempts report nothing.
        Single<AuthenticationResult> reported = discovered.doOnSuccess(this::reportConnectivity);
        Single<AuthenticationResult> retried = reported.retryWhen((Flowable<Throwable> errors) -> retryAfterDelay(retryCount, errors));
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return retried.subscribeOn(scheduler);
    }

    private Single<AuthenticationResult> checkConnectionAndDiscover(Hotspot hotSpot, HotspotCredentials hotspotCredentials, OkHttpClient httpClient) throws Exception {
        Timber.tag("DevDebug").d("httpClient follow redirects - %b", httpClient.followRedirects());
        // isOnline blocks the thread running this flatMap until the check returns; a network error
        // thrown there fails the attempt and enters the retry path.
        return isOnline(httpClient) ?
                Single.just(AuthenticationResult.newBuilder().withAuthenticationStatus(2).build()) :
                new WisprServiceDiscovery(httpClient).discover().flatMap((WisprRedirect redirect) -> authenticateRedirect(hotSpot, hotspotCredentials, httpClient, redirect));
    }

    private Single<AuthenticationResult> authenticateRedirect(Hotspot hotSpot, HotspotCredentials hotspotCredentials, OkHttpClient httpClient, WisprRedirect redirect) throws Exception {
        String loginUrl = redirect.getLoginUrl();
        // An invalid login URL ends with status 0 and error -111 as a normal result, not an
        // exception, so it is never retried.
        if (HotspotHelper.isValidLoginUrl(hotSpot.getSsid(),loginUrl)) {
            return authenticatorSelector(hotspotCredentials, loginUrl, httpClient, hotSpot.getSsid(),hotSpot.getType()).authenticate();
        }
        Timber.tag("WisprFlow").d("Invalid login url: %s", loginUrl);
        return Single.just(AuthenticationResult.newBuilder().withAuthenticationStatus(0)
                .withError(new WisprAuthenticationErrorModel(-111)).build());
    }

    private void reportConnectivity(AuthenticationResult authenticationResult) throws Exception {
        // Status 1 or 2 reports Wi-Fi as having internet; every other status reports false.
        reportWifiConnectivity(authenticationResult.getAuthenticationStatus() == 1 || authenticationResult.getAuthenticationStatus() == 2);
    }

    // errors accepted by shouldRetry are retried after two seconds
    private static Publisher retryAfterDelay(AtomicInteger retryCount, Flowable<Throwable> errors) throws Exception {
        // A rejected error is re-emitted as an error, which makes retryWhen end the login with it.
        // An accepted one, once delayed, resubscribes the whole chain from createBaseHttpClient's
        // Single onward.
        Flowable filtered = errors.flatMap((Throwable throwable) -> shouldRetry(retryCount, throwable) ? Flowable.just(throwable) : Flowable.<Throwable>error(throwable));
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return filtered.delay(Math.max(0L, 2L), unit, scheduler);
    }

    private static boolean shouldRetry(AtomicInteger retryCount, Throwable throwable) throws Exception {
        // The counter is incremented inside the log arguments, so removing this log call would
        // stop the counting. Trace: errors one and two give counts 1 and 2 and are retried; error
        // three gives 3 and fails, so at most three attempts run. A WisprParsingException still
        // increments the counter but is never retried.
        Timber.tag("WisprFlow").e(throwable,"Wispr retry count: %d, with message: %s", retryCount.incrementAndGet(), throwable.getMessage());
        return retryCount.get() < 3 && !(throwable instanceof WisprParsingException);
    }

    @SuppressWarnings("WeakerAccess")
    public class WisprServiceDiscovery {
        private static final int MESSAGE_TYPE_PROXY = 110;
        private final OkHttpClient httpClient;

        WisprServiceDiscovery(final OkHttpClient httpClient) {
            this.httpClient = httpClient;
        }

        /**
         * Each step is deferred inside flatMap, so an empty or unparseable response becomes an
         * error of the returned Single.
         */
        Single<WisprRedirect> discover() {
            Single<Response<String>> discoveryCall = executeCall();
            Single<WisprRedirect> parsed = discoveryCall.flatMap(this::parseDiscoveryResponse);
            return parsed.flatMap(this::followProxy);
        }

        // the WISPr redirect is read from the body, or from the error body of a 302 when redirects are not followed
        private Single<WisprRedirect> parseDiscoveryResponse(Response<String> discoveryResponse) throws Exception {
            String responseBody = null;
            // With redirects followed, the captive portal's page arrives as a successful body.
            // Retrofit puts the content of a non-2xx reply such as 302 in errorBody instead.
            if (httpClient.followRedirects() && discoveryResponse.isSuccessful()) {
                responseBody = discoveryResponse.body();
            } else if (302 == discoveryResponse.code()) {
                ResponseBody errorBody = discoveryResponse.errorBody();
                Timber.tag("WisprFlow").d("discover: errorBody = %s", errorBody);
                if (errorBody != null) {
                    // string() consumes the OkHttp response stream, so the error body can be read
                    // only once.
                    responseBody = errorBody.string();
                }
            }
            if (TextUtils.isEmpty(responseBody)) {
                // A WisprParsingException is never retried by shouldRetry, so an empty discovery
                // response ends the login with this error.
                throw new WisprParsingException("Empty response");
            } else {
                return Single.just(new WisprParser().parseResponse(responseBody, WisprRedirect.class));
            }
        }

        private Single<Response<String>> executeCall() {
            return createWisprApi(httpClient).checkOnline(connectivityCheckUrl);
        }

        private Single<WisprRedirect> followProxy(WisprRedirect wisprRedirectTag) {
            return wisprRedirectTag.getMessageType() == MESSAGE_TYPE_PROXY ?
                    Single.just(wisprRedirectTag) :
                    Single.just(wisprRedirectTag);
        }


    }

    // a 204 reply means no captive portal intercepts the request
    boolean isOnline(OkHttpClient okHttpClient) {
        // Any code other than 204, including a redirect or 200 from a portal, counts as offline.
        return 204 ==
                createWisprApi(okHttpClient).checkOnline(connectivityCheckUrl)
                        .blockingGet().code();
    }

    private WisprAuthenticator authenticatorSelector(HotspotCredentials hotspotCredentials, String loginUrl, OkHttpClient httpClient, String hotSpotSSID, int hotspotType) {
        // Type 0 uses AuthenticatorHotspot, type 3 uses AuthenticatorInflight, and every other
        // value falls through to AuthenticatorFon.
        switch (hotspotType){
            case 0:
                return new AuthenticatorHotspot(hotspotCredentials, loginUrl, createWisprApi(httpClient), repository);
            case 3:
                // Copies the base client but turns off both plain and SSL redirect following, so
                // the registration 302 reaches isRedirectResponse instead of being followed.
                final OkHttpClient httpClient1 = httpClient.newBuilder()
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .build();
                return new AuthenticatorInflight(hotspotCredentials, loginUrl, createWisprApi(httpClient1), repository);
        }
        return new AuthenticatorFon(hotspotCredentials, loginUrl, createWisprApi(httpClient), hotSpotSSID, repository);
    }

    /**
     * Subclasses build the client; logIn passes whether redirects should be followed, and logOff
     * always passes true.
     */
    abstract Single<OkHttpClient> createBaseHttpClient(boolean followRedirects);

    public Single<Boolean> logOff(){
        String logOffUrl = repository.getWisprLogOffUrl();
        Timber.tag("WisprFlow").d("Logging off: %s", logOffUrl);
        // Null or empty stored URL: no request is made and false is returned.
        if (TextUtils.isEmpty(logOffUrl)) {
            return Single.just(Boolean.FALSE);
        }
        Single<Response<String>> logOffCall = createBaseHttpClient(true).flatMap((OkHttpClient okHttpClient) -> sendLogOff(logOffUrl, okHttpClient));
        Single<Boolean> logOffResult = logOffCall.map(BaseWisprClient::isLogOffSuccessful);
        // doAfterSuccess clears the stored URL after any HTTP reply, successful or not. A failed
        // request errors instead, which leaves the URL stored for a later attempt.
        return logOffResult.doAfterSuccess(ignored -> clearLogOffUrl());
    }

    private Single<Response<String>> sendLogOff(String logOffUrl, OkHttpClient okHttpClient) throws Exception {
        // newBuilder derives a client from the supplied one with only the two timeouts changed to
        // three seconds, so a logoff cannot hang for long.
        okHttpClient = okHttpClient.newBuilder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .build();
        return createWisprApi(okHttpClient).logOff(logOffUrl);
    }

    private static Boolean isLogOffSuccessful(Response logOffResponse) throws Exception {
        Timber.tag("WisprFlow").d("LogOffResponse %s", logOffResponse.message());
        return logOffResponse.isSuccessful();
    }

    private void clearLogOffUrl() throws Exception {
        repository.saveWisprLogOffUrl("");
    }

    private void reportWifiConnectivity(boolean hasInternet) {
        // reportNetworkConnectivity exists only from Android 6.0 (API 23), so older devices report
        // nothing. On newer ones the same verdict is reported for every Wi-Fi network found.
        if (VersionCheck.isAtLeastAndroidMarshmallow()) {
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if(networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    connectivityManager.reportNetworkConnectivity(network, hasInternet);
                }
            }
        }
    }

    private Retrofit createBaseRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit's builder refuses to build without a base URL, so a localhost base is set here.
        Retrofit.Builder baseUrlBuilder = builder.baseUrl(HttpUrl.get("http://localhost"));
        StringConverterFactory converterFactory = new StringConverterFactory();
        baseUrlBuilder.addConverterFactory(converterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        baseUrlBuilder.addCallAdapterFactory(callAdapterFactory);
        return baseUrlBuilder.build();
    }

    /**
     * A new Retrofit is built on each call, and the given call factory replaces the default one.
     * Requests therefore use that OkHttpClient's redirect and timeout settings.
     */
    private WisprApi createWisprApi(final Call.Factory callFactory) {
        Retrofit baseRetrofit = createBaseRetrofit();
        Retrofit.Builder builder = baseRetrofit.newBuilder();
        builder.callFactory(Objects.requireNonNull(callFactory, "factory == null"));
        return builder.build().create(WisprApi.class);
    }

}
