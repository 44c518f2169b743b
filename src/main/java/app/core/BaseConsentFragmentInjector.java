/*
 * Static setters that fill four fields of a BaseConsentFragment: the settings builder, the
 * language service, the analytics tracker and the CMS settings provider. Each method overwrites
 * exactly one field and returns nothing, so the fragment holds all four only after every setter
 * has run.
 */
package app.core;

import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

public final class BaseConsentFragmentInjector implements MembersInjector<BaseConsentFragment> {
    public static void injectSettingBuilder(BaseConsentFragment fragment, SettingBuilder settingBuilder) {
        fragment.mSettingBuilder = settingBuilder;
    }

    public static void injectLanguageService(BaseConsentFragment fragment, LanguageService languageService) {
        fragment.mLanguageService = languageService;
    }

    public static void injectAnalyticsUtil(BaseConsentFragment fragment, AnalyticsTracker analyticsUtil) {
        fragment.mAnalyticsUtil = analyticsUtil;
    }

    public static void injectSettingCmsSettingsProvider(BaseConsentFragment fragment, ISettingCmsSettingsProvider settingCmsSettingsProvider) {
        fragment.mSettingCmsSettingsProvider = settingCmsSettingsProvider;
    }
}
