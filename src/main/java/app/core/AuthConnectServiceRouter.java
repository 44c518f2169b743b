/*
 * Routes the connect-service flow to its next screen for a presenter. Bottom sheets and the
 * connect fragment go through the inherited mFragmentCallback. Result, home, landing and login
 * screens are started as activities from the inherited mContext. Result and login intents and the
 * connect fragment come from static methods on PrivacyConsentStore, and the home intent comes from
 * landingNavigator.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.landingScreen.LandingActivity;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

public final class AuthConnectServiceRouter extends BaseRouter implements AuthContracts.ConnectServiceRouter {
    protected final PrivacyConsentStore authBuilder;
    protected final SettingBuilder bottomSheetHelper;
    protected final HomeBuilder landingNavigator;

    public AuthConnectServiceRouter(Context context, PrivacyConsentStore authBuilder, SettingBuilder bottomSheetHelper, HomeBuilder landingNavigator) {
        super(context);
        this.authBuilder = authBuilder;
        this.bottomSheetHelper = bottomSheetHelper;
        this.landingNavigator = landingNavigator;
    }

    @Override
    public void showAddableServices(List<Consent2> list) {
        // The sheet is built with the flag true and opened as non-cancelable, so cancelling cannot
        // dismiss it; removable services use the same pattern below.
        mFragmentCallback.openNonCancelableBottomSheetFragment(bottomSheetHelper.createAddableServicesSheet(list, true));
    }

    @Override
    public void showRemovableServices(List<Consent2> list) {
        mFragmentCallback.openNonCancelableBottomSheetFragment(bottomSheetHelper.createRemovableServicesSheet(list, true));
    }

    @Override
    public void openResultScreen(List<IManageableAsset> list, List<IManageableAsset> list2) {
        mContext.startActivity(PrivacyConsentStore.createServiceResultIntent(mContext, list, list2));
    }

    @Override
    public void openServiceHub() {
        mContext.startActivity(landingNavigator.createHomeIntent(mContext));
    }

    @Override
    public void openLandingScreen() {
        Intent intent = new Intent(mContext, LandingActivity.class);
        // CLEAR_TASK needs NEW_TASK to take effect; together they make the landing activity the
        // root of a fresh task and drop every activity left in the current one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void finishToHome() {
        // The cast only fixes the null argument's type for createLoginIntent; the inherited helper
        // starts the intent and then finishes.
        startActivityAndFinishEnd(PrivacyConsentStore.createLoginIntent(mContext, (String) null));
    }

    @Override
    public void openConnectFragment() {
        mFragmentCallback.openFragment(PrivacyConsentStore.createConnectFragment(), true);
    }
}
