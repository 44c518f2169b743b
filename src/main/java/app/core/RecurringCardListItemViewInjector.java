/*
 * Injects the phone number formatting tool into a recurring card list item view by writing its
 * mPhoneNumberTool field directly.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.listitems.RecurringCardListItemView;

public final class RecurringCardListItemViewInjector implements MembersInjector<RecurringCardListItemView> {
    public static void injectPhoneNumberTool(RecurringCardListItemView recurringCardListItemView, PhoneNumberTool phoneNumberTool) {
        recurringCardListItemView.mPhoneNumberTool = phoneNumberTool;
    }
}
