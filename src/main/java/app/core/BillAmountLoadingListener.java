/*
 * Passes each enabled-state change from an amount view to setAmountEnabled on the presenter's
 * view. BillAmountPresenter.onCreate attaches it to the EnterAmountView it builds.
 */
package app.core;

final class BillAmountLoadingListener implements ConsentForm.AmountListener {
    private final BillAmountPresenter presenter;

    public BillAmountLoadingListener(BillAmountPresenter billAmountPresenter) {
        this.presenter = billAmountPresenter;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        this.presenter.mView.setAmountEnabled(enabled);
    }
}
