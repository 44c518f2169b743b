/*
 * Keeps the latest remote configuration JSON in the default shared preferences under one key.
 */
package de.meldalio.collect.android.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ConfigCache {
    private static final String KEY_CONFIG = "de.meldalio.collect.android.remoteconfig.config";
    private static final String EMPTY_CONFIG = "{}";

    private final SharedPreferences mPreferences;

    public ConfigCache(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void putJson(String json) {
        // apply writes to disk asynchronously; reads see the new value at once.
        mPreferences.edit().putString(KEY_CONFIG, json).apply();
    }

    /**
     * Returns {} when nothing has been stored, which parses to an empty map.
     */
    String getJson() {
        return mPreferences.getString(KEY_CONFIG, EMPTY_CONFIG);
    }
}
