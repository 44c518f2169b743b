/*
 * Static setter that stores a consent settings provider in a SimplifiedPrivacyConsentFragment's
 * field, overwriting any earlier one; it is the only dependency this injector sets.
 */
package app.core;

import com.meldalio.oneapp.core.data.cms.IConsentSettingsProvider;
import com.meldalio.oneapp.setting.components.consents.view.consent.SimplifiedPrivacyConsentFragment;

public final class SimplifiedPrivacyConsentFragmentInjector implements Injector<SimplifiedPrivacyConsentFragment> {
    public static void injectConsentSettingProvider(SimplifiedPrivacyConsentFragment fragment, IConsentSettingsProvider consentSettingProvider) {
        fragment.mConsentSettingProvider = consentSettingProvider;
    }
}
