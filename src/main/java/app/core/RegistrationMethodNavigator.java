/*
 * Opens the registration's PIN request screen on the channel the user picked.
 */
package app.core;

import android.content.Context;

/**
 * Opens the PIN request of the registration by the chosen channel.
 */
public final class RegistrationMethodNavigator extends BaseRouter implements RegistrationMethodSelectorContract.Navigator {

    private final AuthBuilder authBuilder;

    public RegistrationMethodNavigator(Context context, AuthBuilder authBuilder) {
        super(context);
        this.authBuilder = authBuilder;
    }

    @Override
    public void openRequestPin(RequestPinTypes.PinChannel channel) {
        // The flow is fixed to REGISTRATION and both trailing flags are false. The selector is not
        // finished, so it stays beneath the PIN request.
        mContext.startActivity(AuthScreens.requestPin(mContext, RequestPinTypes.PinFlow.REGISTRATION, channel, false, false));
    }
}
