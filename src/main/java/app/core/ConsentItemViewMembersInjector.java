/*
 * Writes the given LanguageService into a ConsentItemView's mLanguageService field, replacing any
 * earlier value without checking for null.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.consents.elements.ConsentItemView;

public final class ConsentItemViewMembersInjector implements MembersInjector<ConsentItemView> {
    public static void injectLanguageService(ConsentItemView consentItemView, LanguageService languageService) {
        consentItemView.mLanguageService = languageService;
    }
}
