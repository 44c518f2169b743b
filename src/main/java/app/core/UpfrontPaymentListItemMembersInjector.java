/*
 * Sets an UpfrontPaymentListItem's mLanguageService field to the given LanguageService,
 * overwriting the previous value; null is accepted unchecked.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.upfrontpaymentmethod.UpfrontPaymentListItem;

public final class UpfrontPaymentListItemMembersInjector implements MembersInjector<UpfrontPaymentListItem> {
    public static void injectLanguageService(UpfrontPaymentListItem upfrontPaymentListItem, LanguageService languageService) {
        upfrontPaymentListItem.mLanguageService = languageService;
    }
}
