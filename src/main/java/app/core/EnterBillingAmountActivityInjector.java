/*
 * Field injection helper: the static method stores the given BillingBuilder in the activity's
 * mBillingBuilder field, replacing any earlier value.
 */
package app.core;

import com.meldalio.oneapp.billing.components.enterbillamount.EnterBillingAmountActivity;

public final class EnterBillingAmountActivityInjector implements MembersInjector<EnterBillingAmountActivity> {
    public static void injectBillingBuilder(EnterBillingAmountActivity enterBillingAmountActivity, BillingBuilder billingBuilder) {
        enterBillingAmountActivity.mBillingBuilder = billingBuilder;
    }
}
