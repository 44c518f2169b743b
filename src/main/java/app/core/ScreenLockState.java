package app.core;

import android.content.Context;
import android.os.CancellationSignal;

public final class ScreenLockState {
    public boolean enabled;
    public ScreenLockSettings settings;
    public final FingerprintManagerWrapper preferences;
    /** Set before a reading is cancelled, so the error that the cancel raises is not shown. */
    public boolean cancelled;
    public CancellationSignal cancellationSignal;

    public ScreenLockState(Context context) {
        preferences = FingerprintManagerWrapper.from(context);
    }
}
