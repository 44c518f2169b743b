/*
 * Runnable given to the network error composer. When it runs, it calls refresh on the stored list
 * interactor.
 */
package app.core;

final class PresenterRefreshTask implements Runnable {
	private final BankTransferListContract.Presenter presenter;

	public PresenterRefreshTask(BankTransferListContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void run() {
		presenter.refresh();
	}
}
