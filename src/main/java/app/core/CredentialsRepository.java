/*
 * Stores and reads the username of the last sign-in in a private "auth_credentials"
 * SharedPreferences file; saving writes in the background through apply.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the username of the last sign-in on the device.
 */
public class CredentialsRepository {

    private static final String KEY_LAST_USERNAME = "last_username";

    private final SharedPreferences preferences;

    public CredentialsRepository(Context context) {
        preferences = context.getSharedPreferences("auth_credentials", Context.MODE_PRIVATE);
    }

    public void saveLastUsername(String username) {
        preferences.edit().putString(KEY_LAST_USERNAME, username).apply();
    }

    public String getLastUsername() {
        // Returns null while no username has been saved.
        return preferences.getString(KEY_LAST_USERNAME, null);
    }
}
