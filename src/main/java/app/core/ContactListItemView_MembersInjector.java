/*
 * Injects ContactListItemView's one dependency by writing the given LanguageService straight into
 * the view's mLanguageService field.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.contact.ContactListItemView;

public final class ContactListItemView_MembersInjector implements MembersInjector<ContactListItemView> {
    public static void injectMLanguageService(ContactListItemView contactListItemView, LanguageService languageService) {
        contactListItemView.mLanguageService = languageService;
    }
}
