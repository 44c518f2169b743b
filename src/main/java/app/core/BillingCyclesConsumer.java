/*
 * Success consumer for the billing-cycle request; it keeps the interactor it was built with and
 * passes each response to that interactor's presenter through onBillingCyclesLoaded.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.service.data.entities.calllist.BillingCyclesResponse;

final class BillingCyclesConsumer implements Consumer<BillingCyclesResponse> {
    private final BillingCyclePresenter presenter;

    public BillingCyclesConsumer(BillingCyclePresenter billingCyclePresenter) {
        this.presenter = billingCyclePresenter;
    }

    @Override
    public final void accept(BillingCyclesResponse billingCyclesResponse) {
        ((CallListContracts.CallListPresenterApi) this.presenter.mPresenter).onBillingCyclesLoaded(billingCyclesResponse);
    }
}
