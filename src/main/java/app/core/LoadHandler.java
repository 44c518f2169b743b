/*
 * Consumer that ignores its value and calls BankTransferListPresenter.access$5300 with the
 * presenter it stored.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class LoadHandler implements Consumer {
	private final BankTransferListPresenter presenter;

	public LoadHandler(BankTransferListPresenter bankTransferListPresenter2) {
		presenter = bankTransferListPresenter2;
	}

	@Override
	public final void accept(Object value) {
		BankTransferListPresenter.access$5300(presenter);
	}
}
