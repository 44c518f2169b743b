package app.core;

import android.content.Context;
import android.os.SystemClock;

/**
 * The screen lock's store with its lockout: after too many wrong PINs or fingerprints the lock
 * waits before it takes another try. The lockout and the count of failed tries are kept with the
 * PIN, so they outlast a restart of the app.
 */
public class FingerprintTimer extends ScreenLockSettings {

    private static final String LOCKED_UNTIL = "locked_until";
    private static final String ATTEMPTS = "attempts";

    /** The lockout after the 3rd wrong try, after the 6th, and after every further 3rd. */
    public long firstLockout = 30_000L;
    public long secondLockout = 300_000L;
    public long repeatedLockout = 900_000L;

    private static final String PROFILE_PIN_STATE = "profile_pin_state";

    private final Context context;

    public FingerprintTimer(Context context) {
        super(context);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Whether the app's PIN is set on this device. */
    public boolean isPinEnabled() {
        return isEnabled();
    }

    /** Whether the profile's PIN is set: "1" yes, "0" no, as the server last told. */
    public boolean isProfilePinEnabled() {
        return "1".equals(preferences.getString(PROFILE_PIN_STATE, "0"));
    }

    public void setProfilePinState(String state) {
        preferences.edit().putString(PROFILE_PIN_STATE, state).apply();
    }

    /** Whether the device reads fingerprints and has one enrolled. */
    public boolean isFingerprintAvailable() {
        return FingerprintManagerWrapper.from(context).isAvailable();
    }

    /** Starts the lockout for the given time; 0 ends it. */
    public void start(long millis) {
        preferences.edit().putLong(LOCKED_UNTIL, millis > 0L ? now() + millis : 0L).apply();
    }

    public boolean isRunning() {
        return getRemaining() > 0L;
    }

    /** What is left of the lockout in milliseconds, 0 when none runs. */
    public long getRemaining() {
        // The clock restarts with the device: a lockout never outlasts the longest one.
        return Math.min(repeatedLockout, Math.max(0L, preferences.getLong(LOCKED_UNTIL, 0L) - now()));
    }

    public int getAttempts() {
        return preferences.getInt(ATTEMPTS, 0);
    }

    public void setAttempts(int attempts) {
        preferences.edit().putInt(ATTEMPTS, attempts).apply();
    }

    /** The lockout that the given count of wrong tries starts, 0 for none. */
    public long lockoutFor(int attempts) {
        if (attempts < 3 || attempts % 3 != 0) {
            return 0L;
        }
        if (attempts == 3) {
            return firstLockout;
        }
        return attempts == 6 ? secondLockout : repeatedLockout;
    }

    protected long now() {
        return SystemClock.elapsedRealtime();
    }
}
