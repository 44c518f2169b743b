package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Opens what follows the PIN entry: the start screen of a signed-in user, in a new task, or the
 * login method selector when the auto-login is skipped.
 */
public final class EnterPinRouter extends BaseRouter implements EnterPinContract.Router {

    private final AuthBuilder authBuilder;

    public EnterPinRouter(Context context, AuthBuilder authBuilder) {
        super(context);
        this.authBuilder = authBuilder;
    }

    @Override
    public void openNextScreen() {
        startActivityAndFinishEnd(authBuilder.routeProvider.get().getLaunchIntent(mContext)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void openLoginMethodSelector() {
        startActivityAndFinishEnd(AuthScreens.loginMethodSelector(mContext, false, false));
    }
}
