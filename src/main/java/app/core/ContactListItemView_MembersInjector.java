package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.contact.ContactListItemView;

import app.core.mtl;

/**
 * Writes the injected LanguageService into mLanguageService and replaces any earlier value.
 */
public final class ContactListItemView_MembersInjector implements mtl<ContactListItemView> {
    public static void injectMLanguageService(ContactListItemView contactListItemView, LanguageService languageService) {
        contactListItemView.mLanguageService = languageService;
    }
}
