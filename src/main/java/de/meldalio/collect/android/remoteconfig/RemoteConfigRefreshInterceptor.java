/*
 * Before letting a request through, blocks until the remote configuration is refreshed if the last
 * successful refresh is at least eight hours old. The refresh time is read from shared
 * preferences, where RemoteConfig writes it after a successful fetch. Requests to the settings and
 * user endpoints skip the check.
 */
package de.meldalio.collect.android.remoteconfig;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Consumer;
import app.core.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RemoteConfigRefreshInterceptor implements Interceptor {
    public static final String KEY_LAST_CONFIG_REFRESH = "sc.last_config_refresh";
    public static final long MIN_REFRESH_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(8);

    private final SharedPreferences mSharedPreferences;
    private final Consumer<Runnable> mRefreshCall;

    public RemoteConfigRefreshInterceptor(SharedPreferences sharedPreferences, Consumer<Runnable> refreshCall) {
        mSharedPreferences = sharedPreferences;
        mRefreshCall = refreshCall;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!ignoreRequest(chain.request())) {
            synchronized (this) {
                // With no stored value, the default 0 makes isOutdated true, so the first eligible
                // request triggers a refresh.
                long lastConfigRefresh = mSharedPreferences.getLong(KEY_LAST_CONFIG_REFRESH, 0);
                if (isOutdated(lastConfigRefresh)) {
                    Logger.log("refresh remote config (lastConfigRefresh: %s) ...", lastConfigRefresh);
                    Completable refreshConfig = Completable.create(this::refreshConfig);

                    // Blocks this call until the refresh callback runs the Runnable that completes
                    // the Completable. If refreshCall throws, blockingGet returns the error
                    // instead of throwing, and the request still proceeds.
                    refreshConfig.blockingGet();
                    Logger.log("refresh remote config done");
                }
            }
        }

        return chain.proceed(chain.request());
    }

    private void refreshConfig(CompletableEmitter emitter) throws Exception {
        mRefreshCall.accept(emitter::onComplete);
    }

    private boolean ignoreRequest(Request request) {
        String path = request.url().encodedPath();
        return path.endsWith(SettingsApi.RELATIVE_PATH) ||
                path.endsWith("v4/users") ||
                path.endsWith("v4/users/requestToken") ||
                path.endsWith("v4/users/device");
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Example: after a refresh at 1,000,000 ms, the value is outdated from 29,800,000 ms onward,
     * when the difference reaches the 28,800,000 ms interval.
     */
    public static boolean isOutdated(long lastConfigRefresh) {
        return now() - lastConfigRefresh >= MIN_REFRESH_INTERVAL_MILLIS;
    }
}
