package app.core;

import android.content.Context;

/**
 * Holds what a last-known-location lookup needs: the context to ask the location services with and
 * the environment that says whether Huawei services may be used.
 */
public class LocationHelper {

    private final Context context;
    private final ApiClientFactory environment;

    public LocationHelper(Context context, ApiClientFactory environment) {
        this.context = context;
        this.environment = environment;
    }

    public Context getContext() {
        return context;
    }

    public ApiClientFactory getEnvironment() {
        return environment;
    }
}
