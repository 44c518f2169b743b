/*
 * Static setters that put the alert manager, language service, phone number tool and fragment
 * factory into a NotificationChannelFragment, one setter per field. Each writes the given object
 * straight into the field without checks, so a null argument leaves that field null.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;

public final class NotificationChannelFragmentInjector implements MembersInjector<NotificationChannelFragment> {

    public static void injectMAlertManager(final NotificationChannelFragment instance, final AlertManager alertManager) {
        instance.mAlertManager = alertManager;
    }

    public static void injectMLanguageService(final NotificationChannelFragment instance, final LanguageService languageService) {
        instance.mLanguageService = languageService;
    }

    public static void injectMPhoneNumberTool(final NotificationChannelFragment instance, final PhoneNumberTool phoneNumberTool) {
        instance.mPhoneNumberTool = phoneNumberTool;
    }

    public static void injectMBuilder(final NotificationChannelFragment instance, final TicketDetailFragmentFactory ticketDetailFragmentFactory) {
        instance.mBuilder = ticketDetailFragmentFactory;
    }
}
