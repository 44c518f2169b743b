/*
 * Injects FrequentRecipientsListItemView's four dependencies, the screen builder, language
 * service, contact service and recipients cache, each by a direct assignment to one field. The
 * methods share no state and may run in any order, and a field keeps its earlier value until its
 * method is called.
 */
package app.core;

import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.FrequentRecipientsListItemView;

public final class FrequentRecipientsListItemView_MembersInjector implements MembersInjector<FrequentRecipientsListItemView> {
    public static void injectMTopUpBuilder(FrequentRecipientsListItemView frequentRecipientsListItemView, TopUpScreens topUpScreens) {
        frequentRecipientsListItemView.mTopUpBuilder = topUpScreens;
    }

    public static void injectMLanguageService(FrequentRecipientsListItemView frequentRecipientsListItemView, LanguageService languageService) {
        frequentRecipientsListItemView.mLanguageService = languageService;
    }

    public static void injectMContactService(FrequentRecipientsListItemView frequentRecipientsListItemView, ContactService contactService) {
        frequentRecipientsListItemView.mContactService = contactService;
    }

    /**
     * The FrequentRecipientsCache argument is stored in the field named mTopupPreferences.
     */
    public static void injectMTopupPreferences(FrequentRecipientsListItemView frequentRecipientsListItemView, FrequentRecipientsCache frequentRecipientsCache) {
        frequentRecipientsListItemView.mTopupPreferences = frequentRecipientsCache;
    }
}
