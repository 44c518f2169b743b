/*
 * Success consumer for the barcode Single. It casts the value to Bitmap and passes it to the
 * presenter's view through showBarcode.
 */
package app.core;

import io.reactivex.functions.Consumer;

import android.graphics.Bitmap;

final class BitmapResultHandler implements Consumer {
	private final BankTransferPresenter presenter;

	public BitmapResultHandler(BankTransferPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object value) {
		presenter.mView.showBarcode((Bitmap) value);
	}
}
