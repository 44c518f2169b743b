/*
 * Injects an UpfrontPaymentMethodView by plain field assignment: a ProlongationRouter into
 * mBuilder and a LanguageService into mLanguageService, each via its own static method that
 * overwrites the field without checking for null.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.upfrontpaymentmethod.UpfrontPaymentMethodView;

public final class UpfrontPaymentMethodViewMembersInjector implements MembersInjector<UpfrontPaymentMethodView> {
    public static void injectMBuilder(UpfrontPaymentMethodView upfrontPaymentMethodView, ProlongationRouter prolongationRouter) {
        upfrontPaymentMethodView.mBuilder = prolongationRouter;
    }

    public static void injectLanguageService(UpfrontPaymentMethodView upfrontPaymentMethodView, LanguageService languageService) {
        upfrontPaymentMethodView.mLanguageService = languageService;
    }
}
