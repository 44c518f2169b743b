/*
 * Assigns the injected LanguageService to the mLanguageService field of the given
 * JuvoStatusCardListItemView instance.
 */
package app.core;

import com.meldalio.oneapp.service.components.juvostatuscard.listitems.JuvoStatusCardListItemView;

public final class JuvoStatusCardListItemViewInjector implements MembersInjector<JuvoStatusCardListItemView> {
    public static void injectLanguageService(JuvoStatusCardListItemView instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
