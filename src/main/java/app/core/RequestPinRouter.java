package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the PIN entry after a PIN request (a return flow comes back with request code 1), or the
 * login method selector when the auto-login is skipped.
 */
public final class RequestPinRouter extends BaseRouter implements RequestPinContract.Router {

    private final AuthBuilder authBuilder;

    public RequestPinRouter(Context context, AuthBuilder authBuilder) {
        super(context);
        this.authBuilder = authBuilder;
    }

    @Override
    public void openEnterPin(RequestPinTypes.PinFlow flow, RequestPinTypes.PinChannel channel, String address,
            boolean discoverServices, boolean returnFlow) {
        Intent intent = AuthScreens.enterPin(mContext, flow, channel, address, discoverServices, returnFlow);
        if (returnFlow && mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, 1);
        } else {
            mContext.startActivity(intent);
        }
    }

    @Override
    public void openLoginMethodSelector() {
        startActivityAndFinishEnd(AuthScreens.loginMethodSelector(mContext, false, false));
    }
}
