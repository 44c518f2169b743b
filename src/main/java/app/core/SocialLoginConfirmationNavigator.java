/*
 * Wraps the confirmation's three exits: the start screen's launch intent, the login method
 * selector, and a long toast for errors.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Leads from the Facebook sign-in's confirmation to the signed-in start screen, or back to the
 * login method selector.
 */
public final class SocialLoginConfirmationNavigator extends BaseRouter implements SocialLoginConfirmationContract.Router {

    private final IntentFactory routeProvider;

    public SocialLoginConfirmationNavigator(Context context, IntentFactory routeProvider) {
        super(context);
        this.routeProvider = routeProvider;
    }

    @Override
    public void openNextScreen() {
        // NEW_TASK with CLEAR_TASK makes the start screen the only screen of a fresh task, so Back
        // cannot return to the login flow.
        startActivityAndFinishEnd(routeProvider.getLaunchIntent(mContext)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void openLoginMethodSelector() {
        // CLEAR_TOP with SINGLE_TOP reuses a selector already in the stack and removes the screens
        // above it instead of stacking a second one.
        startActivityAndFinishEnd(AuthScreens.loginMethodSelector(mContext, false, false)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void showError(CharSequence message) {
        android.widget.Toast.makeText(mContext, message, android.widget.Toast.LENGTH_LONG).show();
    }
}
