/*
 * Loads the card customer's last billed months the first time the presenter is bound to a
 * lifecycle. The request runs on an io thread and its result is shown on the main thread. A failed
 * load clears the loaded flag, so the next binding tries again. A clicked month starts the
 * activity the router builds from that month, its year and whether the card's view is on a
 * business page.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.billing.data.entity.BillingMonth;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The paid-bills card: loads the customer's billed months once it is bound to a lifecycle; a month
 * opens the bills history of that month (on a business page, the business history).
 */
public class PaidBillsPresenter extends BasePresenter<PaidBillsContract.View, BillingBuilder, Object>
        implements PaidBillsContract.Presenter {

    /**
     * The number of months asked of the repository in each load.
     */
    static final int MONTH_COUNT = 6;

    private final BillRepository repository;
    private boolean loaded;

    public PaidBillsPresenter(PaidBillsContract.View view, BillingBuilder router, BillRepository repository) {
        super(view, router, null);
        this.repository = repository;
    }

    /**
     * View data that is not a String, null included, gives null, which means the user's own
     * months.
     */
    private String customerId() {
        return mView.getData() instanceof String ? (String) mView.getData() : null;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        super.bindToLifecycle(lifecycle);
        // The flag is set before the request, so a second binding while the request runs starts no
        // other load.
        if (!loaded) {
            loaded = true;
            mCompositeDisposable.add(repository.getBillingMonths(customerId(), MONTH_COUNT, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mView::showMonths, throwable -> {
                        // Only a failure clears the flag, so the next bindToLifecycle retries;
                        // after a success no further load happens.
                        loaded = false;
                        Logger.error(throwable);
                    }));
        }
    }

    @Override
    public void onMonthClicked(BillingMonth month) {
        Context context = mView.getViewContext();
        // The view is cast to an Android View, so the contract's view must be one; the
        // business-page check reads it.
        context.startActivity(mRouter.newIntent(context, month.getMonth(), month.getYear(), BillingBuilder.isOnBusinessPage((View) mView)));
    }
}
