/*
 * Drives the unpaid-bill card. load fetches the unpaid-bill summary on the io scheduler, hands its
 * formatted total and count to the view on the main thread, and keeps the summary for later
 * clicks. Both a card click and the pay button open the payment flow with the kept bills and
 * total. Running loads sit in one disposable set, which is cleared before each new load and again
 * when the lifecycle emits DESTROY.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.UnpaidBillsSummary;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The dashboard bill card's presenter: loads the unpaid-bill summary and shows its count and
 * total; the card and its pay button lead into the payment flow for the unpaid bills.
 */
public class BillCardPresenter implements BillCardContract.Presenter {

    private final BillCardContract.View view;
    private final BillRepository repository;
    private final BillingBuilder builder;
    /**
     * Holds at most the latest load's subscription, because load clears this set before adding a
     * new one.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CompositeDisposable lifecycleDisposables = new CompositeDisposable();
    private UnpaidBillsSummary summary;

    public BillCardPresenter(BillCardContract.View view, BillRepository repository, BillingBuilder builder) {
        this.view = view;
        this.repository = repository;
        this.builder = builder;
        // The view must already have its pay button when this presenter is built, since the button
        // is wired here.
        view.getPayButton().setOnClickListener(v -> onBillCardClicked());
    }

    @Override
    public void setViewModel(BillCardModel model) {
        // A load starts only while the refresh overlay is hidden, and it may be answered from the
        // cache because bypassCache is false.
        if (!model.visible) {
            load(false);
        }
    }

    @Override
    public void retry() {
        load(true);
    }

    private void load(boolean bypassCache) {
        // Disposes a load still in flight, so an older answer cannot overwrite a newer one.
        disposables.clear();
        view.showLoading();
        disposables.add(repository.getUnpaidBillsSummary(bypassCache, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    summary = result;
                    // When the cost is null the sum shows as empty text, but the bill count is
                    // still shown.
                    view.showUnpaidBillSum(result.getCost() == null ? "" : String.valueOf(result.getCost().format()), result.getCount());
                }, error -> {
                    Logger.error(error);
                    view.showError(true);
                }));
    }

    @Override
    public void onBillCardClicked() {
        // Does nothing until a load has succeeded, or when the summary has no cost.
        if (summary != null && summary.getCost() != null) {
            builder.openPayment(view.getViewContext(), summary.getIBillItems(), summary.getCost().toMoney());
        }
    }

    @Override
    public void onAddServiceClicked() {
    }

    @Override
    public boolean isEbillPayButtonEnabled() {
        // Returns true before any summary arrives or when it counts zero bills. A count of 3 gives
        // false.
        return summary == null || summary.getCount() == 0;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        // Only the DESTROY event acts. It disposes the running load and then this lifecycle
        // subscription itself.
        lifecycleDisposables.add(lifecycle.filter(event -> event == LifecycleEvent.DESTROY).subscribe(event -> {
            disposables.clear();
            lifecycleDisposables.clear();
        }));
    }
}
