package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Leads from the legacy app message to the login method selector, or on to the registration.
 */
public final class LegacyAppMessageRouter extends BaseRouter implements LegacyAppMessageContract.Router {

    public LegacyAppMessageRouter(Context context) {
        super(context);
    }

    @Override
    public void openLogin() {
        startActivityAndFinishEnd(AuthScreens.loginMethodSelector(mContext, false, false)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void openRegistration() {
        startActivityAndFinishEnd(AuthScreens.registration(mContext));
    }
}
