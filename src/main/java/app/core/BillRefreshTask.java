/*
 * Runnable that asks the lookup interactor to refresh. BillAmountPresenter.loadBill hands it to
 * the network error composer as the retry action.
 */
package app.core;

final class BillRefreshTask implements Runnable {
    private final BillLookupContract.BillLookupPresenter presenter;

    public BillRefreshTask(BillLookupContract.BillLookupPresenter billLookupPresenter) {
        this.presenter = billLookupPresenter;
    }

    @Override
    public final void run() {
        this.presenter.refresh();
    }
}
