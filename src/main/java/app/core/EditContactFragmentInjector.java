/*
 * Static setters that put the alert manager, language service, phone number tool and fragment
 * factory into an EditContactFragment, one setter per field. Each writes the given object straight
 * into the field without checks, so a null argument leaves that field null.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact.EditContactFragment;

public final class EditContactFragmentInjector implements MembersInjector<EditContactFragment> {

    public static void injectMAlertManager(final EditContactFragment instance, final AlertManager alertManager) {
        instance.mAlertManager = alertManager;
    }

    public static void injectMLanguageService(final EditContactFragment instance, final LanguageService languageService) {
        instance.mLanguageService = languageService;
    }

    public static void injectMPhoneNumberTool(final EditContactFragment instance, final PhoneNumberTool phoneNumberTool) {
        instance.mPhoneNumberTool = phoneNumberTool;
    }

    public static void injectMBuilder(final EditContactFragment instance, final TicketDetailFragmentFactory ticketDetailFragmentFactory) {
        instance.mBuilder = ticketDetailFragmentFactory;
    }
}
