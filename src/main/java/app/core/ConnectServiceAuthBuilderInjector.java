/*
 * Writes a PrivacyConsentStore into the activity's mAuthBuilder field through a static helper; any
 * value already in that field is replaced.
 */
package app.core;

import com.meldalio.oneapp.auth.components.loginmethodselector.ConnectServiceLoginMethodSelectorActivity;

public final class ConnectServiceAuthBuilderInjector implements MembersInjector<ConnectServiceLoginMethodSelectorActivity> {
    public static void injectAuthBuilder(ConnectServiceLoginMethodSelectorActivity activity, PrivacyConsentStore mAuthBuilder) {
        activity.mAuthBuilder = mAuthBuilder;
    }
}
