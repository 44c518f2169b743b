/*
 * Subscribe callback for the barcode Single. It ignores its argument and turns the view's loading
 * flag on.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class LoadingStartAction implements Consumer {
	private final BankTransferPresenter presenter;

	public LoadingStartAction(BankTransferPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object value) {
		presenter.mView.setLoading(true);
	}
}
