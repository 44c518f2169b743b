/*
 * Member injector whose static method assigns the given ConsentRouterFactory to the fragment's
 * mAuthBuilder field as passed.
 */
package app.core;

import com.meldalio.oneapp.auth.components.recovery.username.RecoveryUsernameFragment;

public final class RecoveryUsernameFragmentInjector implements MembersInjector<RecoveryUsernameFragment> {
    public static void injectAuthBuilder(RecoveryUsernameFragment recoveryUsernameFragment, ConsentRouterFactory privacyConsentStoreFactory) {
        recoveryUsernameFragment.mAuthBuilder = privacyConsentStoreFactory;
    }
}
