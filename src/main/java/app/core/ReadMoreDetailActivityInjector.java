/*
 * Members injector for the read-more detail activity. Its two independent static helpers assign
 * the SettingBuilder to mBuilder and the CMS settings provider to mSettingCmsSettingsProvider, so
 * they can run in either order.
 */
package app.core;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.setting.components.readmoredetailactivity.ReadMoreDetailActivity;

public final class ReadMoreDetailActivityInjector implements MembersInjector<ReadMoreDetailActivity> {
    public static void injectBuilder(ReadMoreDetailActivity readMoreDetailActivity, SettingBuilder settingBuilder) {
        readMoreDetailActivity.mBuilder = settingBuilder;
    }

    public static void injectSettingCmsSettingsProvider(ReadMoreDetailActivity readMoreDetailActivity, ISettingCmsSettingsProvider iSettingCmsSettingsProvider) {
        readMoreDetailActivity.mSettingCmsSettingsProvider = iSettingCmsSettingsProvider;
    }
}
