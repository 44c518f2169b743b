/*
 * Dependency-injection helper: it assigns the given PaymentBuilder to the activity's
 * mPaymentBuilder field and does nothing else, with no null check.
 */
package app.core;

import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;

public final class BankTransferActivityInjector implements MembersInjector<BankTransferPaymentActivity> {
	public static void injectPaymentBuilder(BankTransferPaymentActivity bankTransferPaymentActivity, PaymentBuilder paymentBuilder) {
		bankTransferPaymentActivity.mPaymentBuilder = paymentBuilder;
	}
}
