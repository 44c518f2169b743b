package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.screenlock.components.pinsetupfeedback.PinSetupFeedbackActivity;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint.FingerprintWidget;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.pin.PinWidget;

import app.core.ScreenLockTypes.ScreenLockMode;

/**
 * Builds the lock screen's cards and opens the screen that follows a PIN set.
 */
public final class ScreenLockNavigator extends BaseRouter {

    public ScreenLockNavigator(Context context) {
        super(context);
    }

    /** A PIN card; pin is the PIN that a CONFIRM card must be given again. */
    public BaseScreenLockCardWidget<?> createPinCard(ScreenLockMode mode, String pin) {
        return new PinWidget(mContext, mode, pin);
    }

    public BaseScreenLockCardWidget<?> createFingerprintCard(ScreenLockMode mode) {
        return new FingerprintWidget(mContext, mode);
    }

    public void openPinSetupFeedback() {
        mContext.startActivity(new Intent(mContext, PinSetupFeedbackActivity.class));
    }
}
