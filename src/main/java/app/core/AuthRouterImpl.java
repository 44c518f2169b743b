/*
 * Routes the recovery flow in two ways. The feedback and landing screens are pushed as fragments
 * through the inherited fragment callback. The password screen and the method selector are started
 * as activities from intents that PrivacyConsentStore builds. On the activity routes, the boolean
 * picks the add-new-service variant.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import app.core.RecoveryContract.RecoveryRouter;

public final class AuthRouterImpl extends BaseRouter implements RecoveryRouter {
    private final PrivacyConsentStore authBuilder;

    public AuthRouterImpl(Context context, PrivacyConsentStore privacyConsentStore) {
        super(context);
        this.authBuilder = privacyConsentStore;
    }

    @Override
    public final void openRecoveryFeedback() {
        this.mFragmentCallback.openFragment(PrivacyConsentStore.getRecoveryFeedbackFragment(), true);
    }

    @Override
    public final void openRecoveryLanding() {
        this.mFragmentCallback.openFragment(PrivacyConsentStore.getRecoveryLandingFragment(), true);
    }

    @Override
    public final void openRecoveryPasswordScreen(boolean isAddNewService) {
        Intent recoveryPasswordIntent;
        if (isAddNewService) {
            String returnFlowExtra = "addNewServiceWithReturnFlow";
            // setFlags(0) clears whatever flags the supplied intent carried before the return-flow
            // extra is set, so only the add-new-service path drops them.
            recoveryPasswordIntent = PrivacyConsentStore.getRecoveryPasswordIntent(this.mContext).setFlags(0).putExtra(returnFlowExtra, true);
        } else {
            recoveryPasswordIntent = PrivacyConsentStore.getRecoveryPasswordIntent(this.mContext);
        }
        this.mContext.startActivity(recoveryPasswordIntent);
    }

    @Override
    public final void openRecoveryMethodSelector(boolean isAddNewService) {
        Intent recoveryMethodSelectorIntent;
        // Add-new-service takes the service-specific selector intent and the other case takes the
        // plain one; neither path changes flags or extras.
        if (isAddNewService) {
            recoveryMethodSelectorIntent = PrivacyConsentStore.getServiceRecoveryMethodSelectorIntent(this.mContext);
        } else {
            recoveryMethodSelectorIntent = PrivacyConsentStore.getRecoveryMethodSelectorIntent(this.mContext);
        }
        this.mContext.startActivity(recoveryMethodSelectorIntent);
    }
}
