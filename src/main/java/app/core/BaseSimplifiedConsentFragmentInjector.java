/*
 * Static setters that store a settings builder and a CMS settings provider directly into a
 * BaseSimplifiedConsentFragment's fields. Each call overwrites one field. No language service is
 * set here.
 */
package app.core;

import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.setting.components.consents.view.BaseSimplifiedConsentFragment;

public final class BaseSimplifiedConsentFragmentInjector implements MembersInjector<BaseSimplifiedConsentFragment> {
    public static void injectSettingBuilder(BaseSimplifiedConsentFragment fragment, SettingBuilder settingBuilder) {
        fragment.mSettingBuilder = settingBuilder;
    }

    public static void injectSettingCmsSettingsProvider(BaseSimplifiedConsentFragment fragment, ISettingCmsSettingsProvider settingCmsSettingsProvider) {
        fragment.mSettingCmsSettingsProvider = settingCmsSettingsProvider;
    }
}
