package app.core;

import android.app.Activity;
import android.content.Context;

/**
 * Leaves the PIN set screen, back to where the PIN was set.
 */
public final class PinSetupFeedbackNavigator extends BaseRouter {

    protected final FingerprintTimer settings;

    public PinSetupFeedbackNavigator(Context context, FingerprintTimer settings) {
        super(context);
        this.settings = settings;
    }

    public void close() {
        ((Activity) mContext).finish();
    }
}
