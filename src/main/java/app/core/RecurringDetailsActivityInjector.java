/*
 * Writes a TopUpScreens instance into a RecurringDetailsActivity's mTopUpBuilder field through a
 * static method; it does no other injection.
 */
package app.core;

import com.meldalio.oneapp.topup.components.recurringdetails.RecurringDetailsActivity;

public final class RecurringDetailsActivityInjector implements MembersInjector<RecurringDetailsActivity> {

    public static void injectTopUpBuilder(RecurringDetailsActivity recurringDetailsActivity, TopUpScreens topUpBuilder) {
        recurringDetailsActivity.mTopUpBuilder = topUpBuilder;
    }
}
