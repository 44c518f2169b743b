/*
 * Injection helper that writes the given language service straight into a function card view's
 * mLanguageService field, without checks or a return value.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.FunctionCardListItemView;

public final class FunctionCardListItemViewInjector implements MembersInjector<FunctionCardListItemView> {
    public static void injectLanguageService(FunctionCardListItemView functionCardListItemView, LanguageService languageService) {
        functionCardListItemView.mLanguageService = languageService;
    }
}
