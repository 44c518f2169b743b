/*
 * Starts login-related activities from the router's context: the login method selector, either the
 * connect-service variant or the intent PrivacyConsentStore supplies, and the landing screen.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.landingScreen.LandingActivity;
import com.meldalio.oneapp.auth.components.loginmethodselector.ConnectServiceLoginMethodSelectorActivity;

public final class AuthRouter extends BaseRouter implements AuthContract.Router {
    private final PrivacyConsentStore authBuilder;

    public AuthRouter(Context context, PrivacyConsentStore privacyConsentStore) {
        super(context);
        this.authBuilder = privacyConsentStore;
    }

    @Override
    public final void openLoginMethodSelector(boolean isAddNewService) {
        Intent loginIntent;
        // When adding a new service, the connect-service selector opens with both
        // Param.DiscoverServices and addNewServiceWithReturnFlow set to true; otherwise the intent
        // comes from PrivacyConsentStore.getLoginIntent.
        if (isAddNewService) {
            String returnFlowExtra = "addNewServiceWithReturnFlow";
            loginIntent = new Intent(this.mContext, ConnectServiceLoginMethodSelectorActivity.class).putExtra("Param.DiscoverServices", true).putExtra(returnFlowExtra, true);
        } else {
            loginIntent = PrivacyConsentStore.getLoginIntent(this.mContext);
        }
        // Both branches add the same flag bit before starting, and openLandingScreen adds it too.
        loginIntent.addFlags(67108864);
        this.mContext.startActivity(loginIntent);
    }

    @Override
    public final void openLandingScreen() {
        Intent intent = new Intent(this.mContext, LandingActivity.class);
        intent.addFlags(67108864);
        this.mContext.startActivity(intent);
    }
}
