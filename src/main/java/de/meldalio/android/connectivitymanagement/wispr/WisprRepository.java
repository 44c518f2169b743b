/*
 * Persists the latest WISPr log-off URL in the default SharedPreferences under a single key and
 * reads it back for a later logout.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import timber.log.Timber;

class WisprRepository {

    private static final String LOGOUT_URL = "logout_url";
    private final SharedPreferences sharedPreferences;

    WisprRepository(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    void saveWisprLogOffUrl(String logOffUrl) {
        Timber.tag("WISPR").d("Saving logOff url: %s", logOffUrl);
        // apply writes in the background, and each save overwrites the previous URL.
        sharedPreferences.edit().putString(LOGOUT_URL, logOffUrl).apply();
    }

    String getWisprLogOffUrl() {
        // Returns an empty string when no URL has been saved.
        return sharedPreferences.getString(LOGOUT_URL, "");
    }
}
