/*
 * Members injector whose static helper assigns the given ConsentScreenBuilder directly to
 * LanguageChangeActivity's mSettingBuilder field, overwriting any earlier value.
 */
package app.core;

import com.meldalio.oneapp.setting.components.language.LanguageChangeActivity;

public final class LanguageChangeActivityInjector implements MembersInjector<LanguageChangeActivity> {
    public static void injectSettingBuilder(LanguageChangeActivity languageChangeActivity, ConsentScreenBuilder consentScreenBuilder) {
        languageChangeActivity.mSettingBuilder = consentScreenBuilder;
    }
}
