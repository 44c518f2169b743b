/*
 * Static setters that write a ticket-detail fragment factory, a phone number tool, a language
 * service and a date format utility straight into SupportFormFragment's fields. They do no checks,
 * so null is stored as given and repeated calls overwrite.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;

public final class SupportFormFragment_MembersInjector
        implements MembersInjector<SupportFormFragment> {
    public static void injectBuilder(SupportFormFragment fragment, TicketDetailFragmentFactory val) {
        fragment.mBuilder = val;
    }

    public static void injectPhoneNumberTool(SupportFormFragment fragment, PhoneNumberTool val) {
        fragment.mPhoneNumberTool = val;
    }

    public static void injectLanguageService(SupportFormFragment fragment, LanguageService val) {
        fragment.mLanguageService = val;
    }

    public static void injectDateFormatUtil(SupportFormFragment fragment, DateFormatUtil val) {
        fragment.mDateFormatUtil = val;
    }
}
