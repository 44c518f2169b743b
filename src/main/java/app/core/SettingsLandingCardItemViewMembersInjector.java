package app.core;

import com.meldalio.oneapp.setting.components.settingsandprofile.elements.SettingsLandingCardItemView;

import app.core.mtl;

public final class SettingsLandingCardItemViewMembersInjector implements mtl<SettingsLandingCardItemView> {
    /**
     * Writes the field directly, so languageService must stay visible to this package.
     */
    public static void injectLanguageService(SettingsLandingCardItemView settingsLandingCardItemView, LanguageService languageService) {
        settingsLandingCardItemView.languageService = languageService;
    }
}
