/*
 * Member injector whose static method assigns the given PrivacyConsentStore to the fragment's
 * mAuthBuilder field as passed.
 */
package app.core;

import com.meldalio.oneapp.auth.components.recovery.password.RecoveryPasswordFragment;

public final class RecoveryPasswordFragmentInjector implements MembersInjector<RecoveryPasswordFragment> {
    public static void injectAuthBuilder(RecoveryPasswordFragment recoveryPasswordFragment, PrivacyConsentStore privacyConsentStore) {
        recoveryPasswordFragment.mAuthBuilder = privacyConsentStore;
    }
}
