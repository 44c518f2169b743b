/*
 * Click listener tied to one BarcodePaymentItemFragment. Every click, whatever view sends it, is
 * passed to the fragment's static onSaveClick.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment;

public final class BarcodeSaveClickListener implements View.OnClickListener {
	private final BarcodePaymentItemFragment fragment;

	public BarcodeSaveClickListener(BarcodePaymentItemFragment barcodePaymentItemFragment) {
		fragment = barcodePaymentItemFragment;
	}

	@Override
	public final void onClick(View v) {
		BarcodePaymentItemFragment.onSaveClick(fragment);
	}
}
