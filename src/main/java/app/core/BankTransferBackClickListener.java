/*
 * Click listener tied to one BankTransferPaymentActivity. Any click, whichever view it comes from,
 * is passed to the activity's static onBackClick along with the activity it stored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;

public final class BankTransferBackClickListener implements View.OnClickListener {
	private final BankTransferPaymentActivity activity;

	public BankTransferBackClickListener(BankTransferPaymentActivity bankTransferPaymentActivity) {
		activity = bankTransferPaymentActivity;
	}

	@Override
	public final void onClick(View v) {
		BankTransferPaymentActivity.onBackClick(activity);
	}
}
