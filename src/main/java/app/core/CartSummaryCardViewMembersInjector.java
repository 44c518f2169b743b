/*
 * Fills a CartSummaryCardView's two injected fields, mBuilder with a ProlongationRouter and
 * mLanguageService with a LanguageService; each static method sets one field and can be called
 * independently.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.cartsummary.CartSummaryCardView;

public final class CartSummaryCardViewMembersInjector implements MembersInjector<CartSummaryCardView> {
    public static void injectMBuilder(CartSummaryCardView cartSummaryCardView, ProlongationRouter prolongationRouter) {
        cartSummaryCardView.mBuilder = prolongationRouter;
    }

    public static void injectLanguageService(CartSummaryCardView cartSummaryCardView, LanguageService languageService) {
        cartSummaryCardView.mLanguageService = languageService;
    }
}
