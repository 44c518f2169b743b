package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's choice of the feature (on or off), kept across starts of the app. */
public class ConnectivityDataSource {
    private static final String KEY_ENABLED = "sc.enabled";
    private final SharedPreferences preferences;

    public ConnectivityDataSource(Context context) {
        this.preferences = context.getSharedPreferences("seamless_connectivity", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return preferences.getBoolean(KEY_ENABLED, false);
    }

    public void setEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }
}
