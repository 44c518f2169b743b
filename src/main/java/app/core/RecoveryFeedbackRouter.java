package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Leads from the recovery feedback back to the login method selector, closing the recovery screens
 * above it.
 */
public final class RecoveryFeedbackRouter extends BaseRouter implements RecoveryFeedbackContract.Router {

    private final AuthBuilder authBuilder;

    public RecoveryFeedbackRouter(Context context, AuthBuilder authBuilder) {
        super(context);
        this.authBuilder = authBuilder;
    }

    @Override
    public void openLogin(boolean discoverServices, boolean returnFlow) {
        startActivityAndFinishEnd(AuthScreens.loginMethodSelector(mContext, discoverServices, returnFlow)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
