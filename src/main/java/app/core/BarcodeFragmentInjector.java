/*
 * Dependency-injection helper: it sets the fragment's mPaymentBuilder to the given IPaymentBuilder
 * and does nothing else.
 */
package app.core;

import com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment;

public final class BarcodeFragmentInjector implements MembersInjector<BarcodePaymentItemFragment> {
	public static void injectPaymentBuilder(BarcodePaymentItemFragment fragment, IPaymentBuilder paymentBuilder) {
		fragment.mPaymentBuilder = paymentBuilder;
	}
}
