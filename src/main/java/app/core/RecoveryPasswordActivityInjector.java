/*
 * Member injector whose static method writes the given PrivacyConsentStore straight into the
 * activity's mAuthBuilder field, as passed.
 */
package app.core;

import com.meldalio.oneapp.auth.components.recovery.password.ConnectServiceRecoveryPasswordActivity;

public final class RecoveryPasswordActivityInjector implements MembersInjector<ConnectServiceRecoveryPasswordActivity> {
    public static void injectAuthBuilder(ConnectServiceRecoveryPasswordActivity connectServiceRecoveryPasswordActivity, PrivacyConsentStore privacyConsentStore) {
        connectServiceRecoveryPasswordActivity.mAuthBuilder = privacyConsentStore;
    }
}
