/*
 * Builds the lock screen's cards through ScreenLockBuilder's static factories, each given this
 * router's context: a plain manage-PIN card, a manage-PIN card with PIN and fingerprint flags, and
 * a manage-fingerprint card.
 */
package app.core;

import android.content.Context;

import app.core.ScreenLockContract.ScreenLockRouter;

public final class ScreenLockRouterImpl extends BaseRouter implements ScreenLockRouter {

    public ScreenLockRouterImpl(Context context) {
        super(context);
    }

    @Override
    public final ScreenLockCardWidget createScreenLock() {

        getScreenLockBuilder();

        return ScreenLockBuilder.createManagePinWidget(mContext);
    }

    /**
     * Both flags are passed on unchanged; ScreenLockPresenterImpl passes (false, true) when the
     * view hasCard, and (isProfilePinSet, false) after a PIN status load.
     */
    @Override
    public final ScreenLockCardWidget createScreenLockWithFlags(final boolean isPinSet,
                                                                final boolean isFingerPrintEnabled) {

        getScreenLockBuilder();

        return ScreenLockBuilder.createManagePinWidgetWithOptions(mContext, isPinSet, isFingerPrintEnabled);
    }

    /**
     * ScreenLockPresenterImpl uses this for the secondary card it adds when the profile card
     * expands.
     */
    @Override
    public final ScreenLockCardWidget createDefaultScreenLock() {

        getScreenLockBuilder();

        return ScreenLockBuilder.createManageFingerprintWidget(mContext);
    }
}
