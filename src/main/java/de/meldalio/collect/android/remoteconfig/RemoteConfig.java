package de.meldalio.collect.android.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Response;
import com.google.gson.reflect.TypeToken;

/**
 * <p>
 * Use this class to refresh the SDK configuration.
 * The configuration is fetched from the backend and cached persistently.
 * </p>
 */
public class RemoteConfig {
    private static final String KEY_SETTINGS_VALUES = "val";
    /**
     * Values of this wildcard map are read as plain objects, so Gson turns JSON numbers into
     * Double. For example, 5 comes back as 5.0.
     */
    private static final Type MAP_TYPE = new TypeToken<Map<String, ?>>(){}.getType();

    private final String mAppName;
    private final String mAppVersion;
    private final String mDeviceOs;
    private final SettingsApi mSettingsApi;
    private final ConfigCache mConfigCache;
    private final Gson mGson;
    private final SharedPreferences mSharedPreferences;

    public RemoteConfig(String appName, String appVersion, String deviceOs, SettingsApi settingsApi, Context context) {
        this(appName, appVersion, deviceOs, settingsApi, new ConfigCache(context), PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * The cache and preferences are passed in directly, so neither has to be read from a Context.
     */
    RemoteConfig(String appName, String appVersion, String deviceOs, SettingsApi settingsApi, ConfigCache configCache, SharedPreferences sharedPreferences) {
        mAppName = appName;
        mAppVersion = appVersion;
        mDeviceOs = deviceOs;
        mSettingsApi = settingsApi;
        mConfigCache = configCache;
        mGson = new Gson();
        mSharedPreferences = sharedPreferences;
    }

    /**
     * Refresh the SDK configuration by making a call-out to the backend.
     *
     * @param callback The {@link RemoteConfig.Callback} to be called if the refresh finished.
     */
    public void refresh(final Callback callback) {
        mSettingsApi.requestSdkSettings(mAppName, mAppVersion, mDeviceOs).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The refresh time is stored before "val" is checked. A response without a
                    // usable "val" still postpones the next automatic refresh by eight hours.
                    mSharedPreferences.edit()
                            .putLong(RemoteConfigRefreshInterceptor.KEY_LAST_CONFIG_REFRESH, RemoteConfigRefreshInterceptor.now())
                            .apply();

                    JsonElement jsonElement = Objects.requireNonNull(response.body()).get(KEY_SETTINGS_VALUES);
                    // Only an object is accepted. A missing, null, array or primitive "val"
                    // reports failure and leaves the cache untouched.
                    if (jsonElement instanceof JsonObject) {
                        // Only the "val" object is cached, not the whole response.
                        String valueJson = jsonElement.toString();
                        mConfigCache.putJson(valueJson);
                        callback.onRemoteConfig(parseValues(valueJson));
                    } else {
                        callback.onFailure();
                    }
                } else {
                    // An unsuccessful status or an empty body reports failure without updating the
                    // refresh time, so the next request that is not ignored tries again.
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network error also leaves the refresh time unchanged.
                callback.onFailure();
            }
        });
    }

    /**
     * Loads previously cached SDK configuration values.
     *
     * @return A Map containing the cached values.
     */
    public Map<String, ?> loadFromCache() {
        return parseValues(mConfigCache.getJson());
    }

    private Map<String, ?> parseValues(String values) {
        // A null string gives null. The cache falls back to "{}", so its values parse to a map.
        return values == null ? null : mGson.fromJson(new StringReader(values), MAP_TYPE);
    }

    /**
     * The callback which receives the SDK configuration.
     * It's executed after a refresh attempt.
     */
    public interface Callback {
        /**
         * Called if the SDK configuration was refreshed.
         *
         * @param remoteConfig The updated SDK configuration.
         */
        void onRemoteConfig(Map<String, ?> remoteConfig);

        /**
         * Called if the SDK configuration was not refreshed.
         */
        void onFailure();
    }
}
