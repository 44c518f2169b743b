package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the app is locked by a PIN or a fingerprint, and the PIN, kept on this device.
 */
public class ScreenLockSettings {

    private static final String PIN = "pin";
    private static final String FINGERPRINT = "fingerprint";

    protected final SharedPreferences preferences;

    public ScreenLockSettings(Context context) {
        this.preferences = context.getSharedPreferences("screen_lock", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return preferences.contains(PIN);
    }

    public boolean isFingerprintEnabled() {
        return isEnabled() && preferences.getBoolean(FINGERPRINT, false);
    }

    public void setPin(String pin) {
        preferences.edit().putString(PIN, pin).apply();
    }

    public boolean matches(String pin) {
        return pin != null && pin.equals(preferences.getString(PIN, null));
    }

    public void setFingerprintEnabled(boolean enabled) {
        preferences.edit().putBoolean(FINGERPRINT, enabled).apply();
    }

    /** Removes the lock (at log-out the next user sets their own). */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
