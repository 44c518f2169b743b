/*
 * Static setters that assign an analytics tracker and a CMS settings provider to a
 * PrivacyConsentFragment's fields. Each overwrites one field, and neither depends on the other
 * being called first.
 */
package app.core;

import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment;

public final class PrivacyConsentFragmentInjector implements MembersInjector<PrivacyConsentFragment> {
    public static void injectAnalyticsUtil(PrivacyConsentFragment fragment, AnalyticsTracker analyticsUtil) {
        fragment.mAnalyticsUtil = analyticsUtil;
    }

    public static void injectSettingCmsSettingsProvider(PrivacyConsentFragment fragment, ISettingCmsSettingsProvider settingCmsSettingsProvider) {
        fragment.mSettingCmsSettingsProvider = settingCmsSettingsProvider;
    }
}
