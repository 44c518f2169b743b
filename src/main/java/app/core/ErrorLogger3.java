package app.core;

import io.reactivex.functions.Consumer;

final class ErrorLogger3 implements Consumer {
	/**
	 * Shared error consumer; it logs the throwable and does nothing else.
	 */
	public static final ErrorLogger3 instance = new ErrorLogger3();

	@Override
	public final void accept(Object value) {
		Logger.error((Throwable) value);
	}
}
