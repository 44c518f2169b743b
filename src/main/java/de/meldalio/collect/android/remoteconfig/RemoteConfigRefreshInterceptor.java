package de.meldalio.collect.android.remoteconfig;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import o.AsyncOperation;
import o.AwaitingObserver;
import io.reactivex.functions.Consumer;
import de.meldalio.collect.core.logging.Logger;
import o.OperationEmitter;
import app.core.RefreshRunnable;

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
        // The settings call itself is exempt, so a refresh never waits on its own request.
        if (!ignoreRequest(chain.request())) {
            synchronized (this) {
                // The time is read inside the lock. A request that waited behind another refresh
                // sees the new time and does not start a second refresh.
                long lastConfigRefresh = mSharedPreferences.getLong(KEY_LAST_CONFIG_REFRESH, 0);
                if (isOutdated(lastConfigRefresh)) {
                    Logger.log("refresh remote config (lastConfigRefresh: %s) ...", lastConfigRefresh);
                    AsyncOperation refreshConfig = AsyncOperation.create(this::refreshConfig);

                    AwaitingObserver blockingObserver = new AwaitingObserver<>();
                    refreshConfig.subscribe(blockingObserver);
                    // The original request proceeds only after await() returns, and the lock is
                    // still held while it waits.
                    blockingObserver.await();
                    Logger.log("refresh remote config done");
                }
            }
        }

        return chain.proceed(chain.request());
    }

    private void refreshConfig(OperationEmitter emitter) throws Exception {
        mRefreshCall.accept(new RefreshRunnable(emitter));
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
     * A refresh stored at 0 ms counts as outdated from 28,800,000 ms on. The default of 0 is
     * always outdated, and a stored time later than now stays fresh until eight hours past it.
     */
    public static boolean isOutdated(long lastConfigRefresh) {
        return now() - lastConfigRefresh >= MIN_REFRESH_INTERVAL_MILLIS;
    }
}
