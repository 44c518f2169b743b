package app.core;

import io.reactivex.Observable;

/**
 * The residential billing page: puts its cards on the page once it is bound to a lifecycle (the
 * unpaid bills of the customer the page was opened for, the paid bills' months, the devices, the statistics card, the pay-for-other-bills card), and opens the
 * statistics screen from the statistics card.
 */
public class ResidentialBillingPresenter extends BasePresenter<ResidentialBillingContract.View, BillingBuilder, Object>
        implements ResidentialBillingContract.Presenter {

    private boolean cardsAdded;

    public ResidentialBillingPresenter(ResidentialBillingContract.View view, BillingBuilder router) {
        super(view, router, null);
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        super.bindToLifecycle(lifecycle);
        if (!cardsAdded) {
            cardsAdded = true;
            mView.setEbillCard(mRouter.createEbillLandingCard(mView.getViewContext(), mView.getCardContainer()));
            mView.setUnpaidBills(mRouter.createUnpaidBillsWidget(mView.getViewContext(), mView.getPayload()));
            mView.setProcessingBills(mRouter.createProcessingBillsWidget(mView.getViewContext()));
            mView.setPaidBills(mRouter.createPaidBillsWidget(mView.getViewContext(), mView.getPayload()));
            mView.setSubscriptions(mRouter.createSubscriptionsWidget(mView.getViewContext()));
            mView.setDevicesCard(mRouter.createDevicesWidget(mView.getViewContext(), mView.getCardContainer()));
            mView.setStatisticsBillCard();
            mView.setPayForOtherBills(mRouter.createPayForOtherBillsCard(mView.getViewContext()));
        }
    }

    @Override
    public void onStatisticsClicked() {
        mRouter.openStatistics(mView.getViewContext());
    }
}
