/*
 * Click listener tied to one BarcodePaymentItemFragment. Every click is passed to the fragment's
 * static onCopyClick along with that fragment.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment;

public final class BarcodeCopyClickListener implements View.OnClickListener {
	private final BarcodePaymentItemFragment fragment;

	public BarcodeCopyClickListener(BarcodePaymentItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		BarcodePaymentItemFragment.onCopyClick(fragment);
	}
}
