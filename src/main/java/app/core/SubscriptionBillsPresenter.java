/*
 * Loads the paid bills for the view's service id when the screen is created and shows them as list
 * rows, leaving the loading state on either outcome. The subscription is kept in the base's
 * composite disposable. A tapped bill is routed to its details by its id.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.PaidBill;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A subscription's bills: loads the paid bills of the screen's service (by its product id) into
 * paid-bill rows; a tapped bill opens its details.
 */
public class SubscriptionBillsPresenter extends BasePresenter<SubscriptionBillsContract.BillsListView, BillingBuilder, Object>
        implements SubscriptionBillsContract.BillsListPresenter {

    private final BillRepository repository;

    public SubscriptionBillsPresenter(SubscriptionBillsContract.BillsListView view, BillingBuilder router, BillRepository repository) {
        super(view, router, null);
        this.repository = repository;
    }

    @Override
    public void onCreate() {
        mView.setLoading(true);
        // Subscribed on the IO scheduler and observed on the main thread, so the view calls in
        // both callbacks run on the UI thread.
        mCompositeDisposable.add(repository.getPaidBillsByProduct(mView.getServiceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bills -> {
                    ArrayList<ListItem<?>> items = new ArrayList<>();
                    for (PaidBill bill : bills) {
                        // Each bill becomes one row that takes the paid-bill list layout as its
                        // view type.
                        ListItem<PaidBill> item = new ListItem<>(bill, true);
                        item.setViewType(BillingScreenResourceIds.Layouts.PAID_BILL_LIST_ITEM);
                        items.add(item);
                    }
                    mView.setLoading(false);
                    mView.showItems(items);
                }, error -> {
                    Logger.error(error);
                    mView.setLoading(false);
                    // On failure the error is logged and an empty list is shown, so the screen
                    // ends in the same shape as with no bills.
                    mView.showItems(new ArrayList<>());
                }));
    }

    @Override
    public String getScreenName() {
        return "billing_subscription_bills";
    }

    @Override
    public void onBillClicked(PaidBill bill) {
        mRouter.openBillDetails(mView.getViewContext(), bill.getId());
    }
}
