/*
 * Injection helper that assigns a PaymentBuilder to the mPaymentBuilder field of a
 * BasePaymentActivity, and keeps no state of its own.
 */
package app.core;

import com.meldalio.oneapp.payment.components.basepayment.BasePaymentActivity;

public final class BasePaymentActivityMembersInjector implements MembersInjector<BasePaymentActivity> {

    public static void injectPaymentBuilder(BasePaymentActivity instance, PaymentBuilder paymentBuilder) {
        instance.mPaymentBuilder = paymentBuilder;
    }
}
