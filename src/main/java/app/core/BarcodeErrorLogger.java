/*
 * Shared error consumer for the barcode Single. It casts its input to Throwable and only logs it.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class BarcodeErrorLogger implements Consumer {
	public static final BarcodeErrorLogger instance = new BarcodeErrorLogger();

	@Override
	public final void accept(Object value) {
		Logger.error((Throwable) value);
	}
}
