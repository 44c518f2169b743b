package app.core;

import com.meldalio.oneapp.setting.components.tvpinreset.TvPinResetActivity;

import app.core.mtl;

public final class TvPinResetActivityMembersInjector implements mtl<TvPinResetActivity> {
    /**
     * Writes the field directly, so mSettingBuilder must stay visible to this package.
     */
    public static void injectSettingBuilder(TvPinResetActivity tvPinResetActivity, SettingBuilder settingBuilder) {
        tvPinResetActivity.mSettingBuilder = settingBuilder;
    }
}
