/*
 * Keeps a random UUID as the installation id in a private preferences file. The id is made on the
 * first read and returned unchanged after that.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The feature's installation id, kept in the app's preferences (made on first use). */
public class ConnectivityStorage {
    private static final String KEY_INSTALLATION_ID = "sc.installation_id";
    private final SharedPreferences preferences;

    public ConnectivityStorage(Context context) {
        this.preferences = context.getSharedPreferences("seamless_connectivity_storage", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two first calls on one instance cannot make two ids. apply writes to
     * disk later, but the in-memory preferences hold the value at once, so the next read finds it.
     */
    public synchronized String getInstallationId() {
        String id = preferences.getString(KEY_INSTALLATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_INSTALLATION_ID, id).apply();
        }
        return id;
    }
}
