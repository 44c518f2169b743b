/*
 * Fills a PaymentPeriodSelectorView's two injected fields, mBuilder with a ProlongationRouter and
 * mLanguageService with a LanguageService; the methods are independent, each overwrites its field,
 * and neither rejects null.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.paymentperiod.PaymentPeriodSelectorView;

public final class PaymentPeriodSelectorViewMembersInjector implements MembersInjector<PaymentPeriodSelectorView> {
    public static void injectMBuilder(PaymentPeriodSelectorView paymentPeriodSelectorView, ProlongationRouter prolongationRouter) {
        paymentPeriodSelectorView.mBuilder = prolongationRouter;
    }

    public static void injectLanguageService(PaymentPeriodSelectorView paymentPeriodSelectorView, LanguageService languageService) {
        paymentPeriodSelectorView.mLanguageService = languageService;
    }
}
