/*
 * Static setters that put the injected LanguageService and DateFormatUtil into a
 * JuvoHistoryCardListItemView's fields. Each call sets one field.
 */
package app.core;

import com.meldalio.oneapp.service.components.juvohistorycard.listitems.JuvoHistoryCardListItemView;

public final class JuvoHistoryCardListItemViewInjector implements MembersInjector<JuvoHistoryCardListItemView> {
    public static void injectLanguageService(JuvoHistoryCardListItemView instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }

    public static void injectDateFormatUtil(JuvoHistoryCardListItemView instance, DateFormatUtil dateFormatUtil) {
        instance.mDateFormatUtil = dateFormatUtil;
    }
}
