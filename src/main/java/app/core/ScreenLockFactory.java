package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the screen lock's cards and screens; injected where a screen asks for the lock.
 */
public interface ScreenLockFactory {

    /**
     * The lock screen that asks for the PIN (or the fingerprint, where it is set) before a step
     * goes on; its result is RESULT_OK once unlocked.
     */
    Intent createIntent(Context context);

    /** The step of the lock's settings that the mode names (set, change or remove the PIN). */
    androidx.fragment.app.Fragment createFragment(ScreenLockTypes.ScreenLockMode mode);
}
