/*
 * Passes each enabled-state change to setAmountEnabled on the presenter's view.
 * BillAmountPresenter.showBill attaches it to the widget built from a fetched bill.
 */
package app.core;

final class BillAmountVisibilityListener implements ConsentForm.AmountListener {
    private final BillAmountPresenter presenter;

    public BillAmountVisibilityListener(BillAmountPresenter billAmountPresenter) {
        this.presenter = billAmountPresenter;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        this.presenter.mView.setAmountEnabled(enabled);
    }
}
