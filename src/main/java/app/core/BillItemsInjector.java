/*
 * Field injection helper: the static method stores the given BillingBuilder in the fragment's
 * mBillingBuilder field, replacing any earlier value.
 */
package app.core;

import com.meldalio.oneapp.billing.components.itemizedbill.BillItemsFragment;

public final class BillItemsInjector implements MembersInjector<BillItemsFragment> {
    public static void injectBillingBuilder(BillItemsFragment billItemsFragment, BillingBuilder billingBuilder) {
        billItemsFragment.mBillingBuilder = billingBuilder;
    }
}
