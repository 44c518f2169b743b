/*
 * Injects a PaymentPeriodListItem by direct field writes: a LanguageService into mLanguageService
 * and a ProlongationRouter into mCmdBuilder, one static method per field, with no null check.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.paymentperiod.PaymentPeriodListItem;

public final class PaymentPeriodListItemMembersInjector implements MembersInjector<PaymentPeriodListItem> {
    public static void injectLanguageService(PaymentPeriodListItem paymentPeriodListItem, LanguageService languageService) {
        paymentPeriodListItem.mLanguageService = languageService;
    }

    public static void injectCmdBuilder(PaymentPeriodListItem paymentPeriodListItem, ProlongationRouter prolongationRouter) {
        paymentPeriodListItem.mCmdBuilder = prolongationRouter;
    }
}
