/*
 * Stateless RxJava Function, shared through instance. It casts its input to a List and returns
 * whatever BankTransferPaymentActivity.mapPayments returns for it.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;

import java.util.List;

public final class BankTransferListMapper implements Function {
	public static final BankTransferListMapper instance = new BankTransferListMapper();

	@Override
	public final Object apply(Object value) {
		return BankTransferPaymentActivity.mapPayments((List) value);
	}
}
