/*
 * Turns the username recovery's navigation into activity starts: the feedback screen with the flow
 * flags, the external dialer with the support number, or finishing the current screen.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

/**
 * Opens what follows the username recovery: the feedback, the dialer with the customer support
 * number, or the screen before.
 */
public final class RecoveryUsernameRouter extends BaseRouter implements RecoveryUsernameContract.Router {

    private final AuthBuilder authBuilder;
    private final LanguageService languageService;

    public RecoveryUsernameRouter(Context context, AuthBuilder authBuilder, LanguageService languageService) {
        super(context);
        this.authBuilder = authBuilder;
        this.languageService = languageService;
    }

    @Override
    public void openRecoveryFeedback(boolean discoverServices, boolean returnFlow) {
        startActivityAndFinishEnd(AuthScreens.recoveryFeedback(mContext, discoverServices, returnFlow));
    }

    @Override
    public void callCustomerSupport(String number) {
        // The number is passed to the base router's dialing helper unchanged.
        startExternalDialingActivity(number);
    }

    @Override
    public void goBack() {
        // Back works only when the router was built with an Activity; with any other context it
        // does nothing.
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }
}
