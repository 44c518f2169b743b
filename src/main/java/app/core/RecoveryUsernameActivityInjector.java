/*
 * Member injector whose static method writes the given ConsentRouterFactory straight into the
 * activity's mAuthBuilder field, as passed.
 */
package app.core;

import com.meldalio.oneapp.auth.components.recovery.username.ConnectServiceRecoveryUsernameActivity;

public final class RecoveryUsernameActivityInjector implements MembersInjector<ConnectServiceRecoveryUsernameActivity> {
    public static void injectAuthBuilder(ConnectServiceRecoveryUsernameActivity connectServiceRecoveryUsernameActivity, ConsentRouterFactory privacyConsentStoreFactory) {
        connectServiceRecoveryUsernameActivity.mAuthBuilder = privacyConsentStoreFactory;
    }
}
