/*
 * Maps the login screen's outcomes to screens: the launch intent of routeProvider after success,
 * the one of moduleRouteProvider for recovery, and the auth screens for a legacy app or a
 * restricted account.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Opens what follows the login screen: the start screen of a signed-in user, in a new task, or the
 * credentials recovery.
 */
public final class LoginRouter extends BaseRouter implements LoginContract.Router {

    private final AuthBuilder authBuilder;
    private final IntentFactory routeProvider;
    private final IntentFactory moduleRouteProvider;

    public LoginRouter(Context context, AuthBuilder authBuilder, IntentFactory routeProvider, IntentFactory moduleRouteProvider) {
        super(context);
        this.authBuilder = authBuilder;
        this.routeProvider = routeProvider;
        this.moduleRouteProvider = moduleRouteProvider;
    }

    @Override
    public void openNextScreen() {
        // NEW_TASK with CLEAR_TASK makes the next screen the root of a fresh task, so back cannot
        // return to the login or to earlier screens.
        startActivityAndFinishEnd(routeProvider.getLaunchIntent(mContext)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void openForgotCredentials() {
        mContext.startActivity(moduleRouteProvider.getLaunchIntent(mContext));
    }

    @Override
    public void openLegacyAppMessage(com.meldalio.oneapp.core.api.model.ErrorResponse answer) {
        mContext.startActivity(AuthScreens.legacyAppMessage(mContext, answer));
    }

    @Override
    public void openAccessRestricted(String username) {
        // The username is handed on to the restricted-access screen.
        mContext.startActivity(AuthScreens.accessRestricted(mContext, username));
    }
}
