package app.core;

import android.content.Context;

public final class ScreenLockState {
    public boolean enabled;
    public ScreenLockSettings settings;
    public final FingerprintManagerWrapper preferences;

    public ScreenLockState(Context context) {
        preferences = FingerprintManagerWrapper.from(context);
    }
}
