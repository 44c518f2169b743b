/*
 * Static injection helper that writes the given ConsentScreenBuilder into ThemeActivity's
 * mSettingBuilder field.
 */
package app.core;

import com.meldalio.oneapp.setting.components.theme.ThemeActivity;

public final class ThemeActivityMembersInjector implements MembersInjector<ThemeActivity> {
    public static void injectSettingBuilder(ThemeActivity themeActivity, ConsentScreenBuilder settingBuilder) {
        themeActivity.mSettingBuilder = settingBuilder;
    }
}
