package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's global preferences: the settings the app keeps for itself (settings) and the values it
 * keeps about the user's device and use (preferences), each a store that survives restarts.
 */
public class FeatureManager {

    public final Store settings;

    public final Store preferences;

    public FeatureManager(Context context) {
        settings = new Store(context.getSharedPreferences("global_settings", Context.MODE_PRIVATE));
        preferences = new Store(context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE));
    }

    private volatile com.meldalio.oneapp.core.data.entity.ContextualHelpResponse contextualHelpResponse;

    /** The contextual help that the app loaded at its start, or null while none is loaded. */
    public com.meldalio.oneapp.core.data.entity.ContextualHelpResponse getContextualHelpResponse() {
        return contextualHelpResponse;
    }

    public void setContextualHelpResponse(com.meldalio.oneapp.core.data.entity.ContextualHelpResponse response) {
        this.contextualHelpResponse = response;
    }

    public static final class Store {

        private final SharedPreferences store;

        Store(SharedPreferences store) {
            this.store = store;
        }

        /**
         * @return the stored value, or null
         */
        public String getString(String key) {
            return store.getString(key, null);
        }

        public void putString(String key, String value) {
            store.edit().putString(key, value).apply();
        }
    }
}
