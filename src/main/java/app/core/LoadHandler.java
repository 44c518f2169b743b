package app.core;

import io.reactivex.functions.Consumer;

final class LoadHandler implements Consumer {
	private final BankTransferListPresenter2 presenter;

	public LoadHandler(BankTransferListPresenter2 bankTransferListPresenter2) {
		presenter = bankTransferListPresenter2;
	}

	@Override
	public final void accept(Object value) {
		// Forwards to the presenter accessor; the emitted value is ignored.
		BankTransferListPresenter2.access$5300(presenter);
	}
}
