/*
 * Members injector for the read-more bottom sheet fragment. Its two static helpers each write one
 * dependency straight into a fragment field: the SettingBuilder into mBuilder, and the CMS
 * settings provider into mSettingCmsSettingsProvider.
 */
package app.core;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.setting.components.readmoredetail.ReadMoreBottomSheetFragment;

public final class ReadMoreBottomSheetInjector implements MembersInjector<ReadMoreBottomSheetFragment> {
    public static void injectBuilder(ReadMoreBottomSheetFragment readMoreBottomSheetFragment, SettingBuilder settingBuilder) {
        readMoreBottomSheetFragment.mBuilder = settingBuilder;
    }

    public static void injectSettingCmsSettingsProvider(ReadMoreBottomSheetFragment readMoreBottomSheetFragment, ISettingCmsSettingsProvider iSettingCmsSettingsProvider) {
        readMoreBottomSheetFragment.mSettingCmsSettingsProvider = iSettingCmsSettingsProvider;
    }
}
