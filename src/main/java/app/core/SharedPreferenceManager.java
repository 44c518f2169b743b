package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The core's preferences store, handed to the core data store by the app module.
 */
public class SharedPreferenceManager {

    static final String PREFERENCES = "core_preferences";

    private final SharedPreferences preferences;

    public SharedPreferenceManager(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
