/*
 * Members injector for the settings and profile activity with three independent static helpers.
 * Each writes one dependency into a field: the SettingBuilder into mSettingBuilder, the service
 * builder into mServiceBuilder, and the analytics tracker into mAnalyticsUtil.
 */
package app.core;

import com.meldalio.oneapp.setting.components.settingsandprofile.SettingsAndProfileActivity;

public final class SettingsAndProfileActivityInjector implements MembersInjector<SettingsAndProfileActivity> {
    public static void injectSettingBuilder(SettingsAndProfileActivity settingsAndProfileActivity, SettingBuilder settingBuilder) {
        settingsAndProfileActivity.mSettingBuilder = settingBuilder;
    }

    public static void injectServiceBuilder(SettingsAndProfileActivity settingsAndProfileActivity, IServiceBuilder serviceNavigator) {
        settingsAndProfileActivity.mServiceBuilder = serviceNavigator;
    }

    public static void injectAnalyticsUtil(SettingsAndProfileActivity settingsAndProfileActivity, AnalyticsTracker analyticsTracker) {
        settingsAndProfileActivity.mAnalyticsUtil = analyticsTracker;
    }
}
