/*
 * Builds the cards that ScreenLockCardPresenterImpl shows, using ScreenLockBuilderImpl's static
 * factories with this router's context, and opens the device security settings. PIN cards come
 * from createPinWidget, which takes the PIN to confirm or null; the fingerprint card comes from
 * createFingerprintWidget. HomeBuilder supplies the settings intent.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import app.core.ScreenLockCardContract.ScreenLockCardRouter;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

public final class ScreenLockCardRouterImpl extends BaseRouter implements ScreenLockCardRouter {

    protected final HomeBuilder homeBuilder;

    public ScreenLockCardRouterImpl(Context context, HomeBuilder homeBuilder) {

        super(context);

        this.homeBuilder = homeBuilder;
    }

    @Override
    public final BaseScreenLockCardWidget createCard(ScreenLockTypes.ScreenLockMode state) {

        getScreenLockBuilder();

        // No PIN to confirm yet, so the third argument is null.
        return ScreenLockBuilderImpl.createPinWidget(mContext, state, null);
    }

    @Override
    public final BaseScreenLockCardWidget createProfileCard(ScreenLockTypes.ScreenLockMode state, String oldPin) {

        getScreenLockBuilder();

        // oldPin is the value entered on the create card, and the confirm card is built with it.
        return ScreenLockBuilderImpl.createPinWidget(mContext, state, oldPin);
    }

    @Override
    public final BaseScreenLockCardWidget createCardForState(ScreenLockTypes.ScreenLockMode state) {

        getScreenLockBuilder();

        // Used for AUTHENTICATE_FINGERPRINT.
        return ScreenLockBuilderImpl.createFingerprintWidget(mContext, state);
    }

    @Override
    public final void openSecuritySettings() {

        Intent securitySettings = homeBuilder.createSecuritySettingsIntent(mContext);

        // Reached from ScreenLockCardPresenterImpl when a card reports a result in PROFILE_REMOVE
        // mode.
        mContext.startActivity(securitySettings);
    }
}
