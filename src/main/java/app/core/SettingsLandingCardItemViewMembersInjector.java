/*
 * Static injection helper that stores the given LanguageService directly in the card item view's
 * languageService field, replacing any value already set.
 */
package app.core;

import com.meldalio.oneapp.setting.components.settingsandprofile.elements.SettingsLandingCardItemView;

public final class SettingsLandingCardItemViewMembersInjector implements MembersInjector<SettingsLandingCardItemView> {
    public static void injectLanguageService(SettingsLandingCardItemView settingsLandingCardItemView, LanguageService languageService) {
        settingsLandingCardItemView.languageService = languageService;
    }
}
