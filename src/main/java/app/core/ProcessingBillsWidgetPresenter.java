/*
 * Loads the bills whose payment is in progress the first time the card resumes, using the cache,
 * and reloads past the cache whenever the user retries. Results and errors reach the view on the
 * main thread. A tapped bill opens its details through the billing builder by its id.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.Bill;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The processing-bills card: loads the bills in processing when the card first shows (anew, past
 * the cache, on a retry) and opens a tapped bill's details.
 */
public class ProcessingBillsWidgetPresenter extends BasePresenter<ProcessingBillsWidgetContract.View, BillingBuilder, Object>
        implements ProcessingBillsWidgetContract.Presenter {

    private final BillRepository repository;
    private boolean loaded;

    public ProcessingBillsWidgetPresenter(ProcessingBillsWidgetContract.View view, BillingBuilder router, BillRepository repository) {
        super(view, router, null);
        this.repository = repository;
    }

    @Override
    public void onResume() {
        if (!loaded) {
            load(false);
        }
    }

    @Override
    public void retry() {
        load(true);
    }

    private void load(boolean bypassCache) {
        // Set before the request completes, so a failed first load is not repeated on the next
        // resume; only retry loads again.
        loaded = true;
        mView.showLoading();
        mCompositeDisposable.add(repository.getProcessingBills(bypassCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::showBills, error -> {
                    Logger.error(error);
                    mView.showError();
                }));
    }

    @Override
    public void onBillClicked(Bill bill) {
        mRouter.openBillDetails(mView.getViewContext(), bill.getId());
    }
}
