/*
 * Stores a single integer count in the preferences under one fixed key; reading it before anything
 * has been written gives 0.
 */
package app.core;

import com.google.gson.Gson;

public class FrequentRecipientsCache implements TopUpMarker {
    protected final Gson gson;
    protected final Prefs preferences;

    public FrequentRecipientsCache(Prefs prefs, Gson gson) {
        this.preferences = prefs;
        this.gson = gson;
    }

    public final void setCacheCount(int count) {
        this.preferences.putInt("Preferences.FREQUENT_RECIPIENTS_CACHE_COUNT", count);
    }

    public final int getCacheCount() {
        return this.preferences.getInt("Preferences.FREQUENT_RECIPIENTS_CACHE_COUNT", 0);
    }
}
