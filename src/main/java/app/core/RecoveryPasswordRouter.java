/*
 * Starts the screens that follow the password recovery, forwarding the discover-services and
 * return-flow flags to each.
 */
package app.core;

import android.content.Context;

/**
 * Opens what follows the password recovery: the username recovery, or the feedback.
 */
public final class RecoveryPasswordRouter extends BaseRouter implements RecoveryPasswordContract.Router {

    private final AuthBuilder authBuilder;

    public RecoveryPasswordRouter(Context context, AuthBuilder authBuilder) {
        super(context);
        this.authBuilder = authBuilder;
    }

    @Override
    public void openRecoveryUsername(boolean discoverServices, boolean returnFlow) {
        // A plain start that does not finish this screen, so the password recovery stays beneath
        // the username recovery.
        mContext.startActivity(AuthScreens.recoveryUsername(mContext, discoverServices, returnFlow));
    }

    @Override
    public void openRecoveryFeedback(boolean discoverServices, boolean returnFlow) {
        // Unlike openRecoveryUsername, this goes through the base router's
        // startActivityAndFinishEnd rather than a plain start.
        startActivityAndFinishEnd(AuthScreens.recoveryFeedback(mContext, discoverServices, returnFlow));
    }
}
