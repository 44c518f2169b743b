/*
 * Injects the top-up screens dependency into a recurring card adapter by assigning its
 * mTopUpBuilder field directly.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.RecurringCardAdapter;

public final class RecurringCardAdapterInjector implements MembersInjector<RecurringCardAdapter> {
    public static void injectMTopUpBuilder(RecurringCardAdapter recurringCardAdapter, TopUpScreens topUpScreens) {
        recurringCardAdapter.mTopUpBuilder = topUpScreens;
    }
}
