package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

/** A settled bill cycle's card: a tapped bill opens its details through the data source. */
public class BillingItemPresenter implements BillingContract.BillingPresenter {
    private final BillingContract.BillingViewListener view;
    private final BillingInteractor interactor;
    private final BillingDataSource dataSource;

    public BillingItemPresenter(BillingContract.BillingViewListener view, BillingInteractor interactor, BillingDataSource dataSource) {
        this.view = view;
        this.interactor = interactor;
        this.dataSource = dataSource;
    }

    @Override
    public void onBillClick(DetailedBill bill) {
        interactor.openBill(dataSource, bill);
    }
}
