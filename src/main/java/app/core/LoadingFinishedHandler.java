/*
 * Finish callback for the barcode Single. It ignores both the value and the error and turns the
 * view's loading flag off.
 */
package app.core;

final class LoadingFinishedHandler implements Collector {
	private final BankTransferPresenter presenter;

	public LoadingFinishedHandler(BankTransferPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onComplete(Object value, Object error) {
		presenter.mView.setLoading(false);
	}
}
