/*
 * Static setters that store a PhoneNumberTool and a LanguageService straight into a
 * RecurringDataTransferItemView's fields. Each is a single assignment with no checks, so the two
 * can be called in either order, and a repeat call overwrites the field.
 */
package app.core;

import com.meldalio.oneapp.service.components.transferdata.transferdataoverview.elements.RecurringDataTransferItemView;

public final class RecurringDataTransferItemViewMembersInjector implements MembersInjector<RecurringDataTransferItemView> {
    public static void injectMPhoneNumberTool(RecurringDataTransferItemView recurringDataTransferItemView, PhoneNumberTool phoneNumberTool) {
        recurringDataTransferItemView.mPhoneNumberTool = phoneNumberTool;
    }

    public static void injectMLanguageService(RecurringDataTransferItemView recurringDataTransferItemView, LanguageService languageService) {
        recurringDataTransferItemView.mLanguageService = languageService;
    }
}
