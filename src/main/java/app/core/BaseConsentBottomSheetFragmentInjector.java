/*
 * Static setters that put a settings builder, a language service and a CMS settings provider
 * straight into the fields of a BaseConsentBottomSheetFragment. Each method writes exactly one
 * field and replaces any earlier value. The three are independent, so they can be called in any
 * order.
 */
package app.core;

import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentBottomSheetFragment;

public final class BaseConsentBottomSheetFragmentInjector implements MembersInjector<BaseConsentBottomSheetFragment> {
    public static void injectSettingBuilder(BaseConsentBottomSheetFragment fragment, SettingBuilder settingBuilder) {
        fragment.mSettingBuilder = settingBuilder;
    }

    public static void injectLanguageService(BaseConsentBottomSheetFragment fragment, LanguageService languageService) {
        fragment.mLanguageService = languageService;
    }

    public static void injectSettingCmsSettingsProvider(BaseConsentBottomSheetFragment fragment, ISettingCmsSettingsProvider settingCmsSettingsProvider) {
        fragment.mSettingCmsSettingsProvider = settingCmsSettingsProvider;
    }
}
