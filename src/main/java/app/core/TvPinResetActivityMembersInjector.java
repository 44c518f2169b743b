/*
 * Static injection helper that writes the given SettingBuilder into TvPinResetActivity's
 * mSettingBuilder field, replacing any earlier value.
 */
package app.core;

import com.meldalio.oneapp.setting.components.tvpinreset.TvPinResetActivity;

public final class TvPinResetActivityMembersInjector implements MembersInjector<TvPinResetActivity> {
    public static void injectSettingBuilder(TvPinResetActivity tvPinResetActivity, SettingBuilder settingBuilder) {
        tvPinResetActivity.mSettingBuilder = settingBuilder;
    }
}
