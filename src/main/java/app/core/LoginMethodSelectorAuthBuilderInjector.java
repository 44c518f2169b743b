/*
 * Writes a PrivacyConsentStore into the fragment's mAuthBuilder field through a static helper,
 * replacing any earlier value.
 */
package app.core;

import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;

public final class LoginMethodSelectorAuthBuilderInjector implements MembersInjector<LoginMethodSelectorFragment> {
    public static void injectAuthBuilder(LoginMethodSelectorFragment fragment, PrivacyConsentStore mAuthBuilder) {
        fragment.mAuthBuilder = mAuthBuilder;
    }
}
