/*
 * Two static setters assign a PhoneNumberTool and a LanguageService directly to an
 * EligibleServiceItemView's fields. They are independent, so they can run in either order, and
 * each call overwrites its field.
 */
package app.core;

import com.meldalio.oneapp.service.components.transferdata.newtransfer.elements.EligibleServiceItemView;

public final class EligibleServiceItemViewMembersInjector implements MembersInjector<EligibleServiceItemView> {
    public static void injectMPhoneNumberTool(EligibleServiceItemView eligibleServiceItemView, PhoneNumberTool phoneNumberTool) {
        eligibleServiceItemView.mPhoneNumberTool = phoneNumberTool;
    }

    public static void injectMLanguageService(EligibleServiceItemView eligibleServiceItemView, LanguageService languageService) {
        eligibleServiceItemView.mLanguageService = languageService;
    }
}
