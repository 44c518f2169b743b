/*
 * Stores the given ProlongationRouter in a CartSummaryDetailFragment's mBuilder field; calling it
 * again replaces the earlier router, and null is accepted.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.cartsummary.elements.CartSummaryDetailFragment;

public final class CartSummaryDetailFragmentMembersInjector implements MembersInjector<CartSummaryDetailFragment> {
    public static void injectMBuilder(CartSummaryDetailFragment cartSummaryDetailFragment, ProlongationRouter prolongationRouter) {
        cartSummaryDetailFragment.mBuilder = prolongationRouter;
    }
}
