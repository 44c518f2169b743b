package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the login after the log-out, on a new task that closes the screens of the session.
 */
public final class LogoutRouter extends BaseRouter implements LogoutContract.Router {

    private final AuthBuilder authBuilder;

    public LogoutRouter(Context context, AuthBuilder authBuilder) {
        super(context);
        this.authBuilder = authBuilder;
    }

    @Override
    public void openLogin() {
        startActivityAndFinishEnd(AuthScreens.login(mContext, false, false)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void close() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }
}
