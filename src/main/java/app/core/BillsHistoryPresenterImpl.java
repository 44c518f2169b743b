/*
 * Fetches the paid bills off the main thread in onCreate and hands them to the view on the main
 * thread. The view's account id decides both the toolbar title and which repository query runs.
 * The isB2b flag, fixed at construction, decides how createPresenterView sets up each row.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.billing.components.billshistory.elements.PaidBillListItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the paid bills of the screen's billing account, or else of its month, and shows them under
 * a header naming the account or the month; business rows name the account, residential rows the
 * bill date and number.
 */
public class BillsHistoryPresenterImpl extends BasePresenter<BillsHistoryContract.BillsHistoryView, BillingBuilder, Object>
        implements BillsHistoryContract.BillsHistoryPresenter {

    private final BillRepository repository;
    private final boolean isB2b;

    public BillsHistoryPresenterImpl(BillsHistoryContract.BillsHistoryView view, BillingBuilder router, BillRepository repository, boolean isB2b) {
        super(view, router, null);
        this.repository = repository;
        this.isB2b = isB2b;
    }

    @Override
    public void onCreate() {
        String accountId = mView.getBillingAccountId();
        // With no account id, the title is the first day of the view's year and month, formatted
        // as month name and year; Joda's LocalDate takes months 1 to 12 and throws on any other
        // value.
        mView.setToolbarTitle(accountId != null ? mView.getBillingAccountName()
                : new org.joda.time.LocalDate(mView.getYear(), mView.getMonth(), 1).toString("MMMM yyyy"));
        mView.showLoading();
        // The subscription goes into mCompositeDisposable with the presenter's other work.
        mCompositeDisposable.add((accountId != null ? repository.getAccountPaidBills(accountId) : repository.getPaidBills(mView.getYear(), mView.getMonth()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bills -> {
                    mView.hideLoading();
                    // An empty list still goes to showBills after the empty state is switched on.
                    mView.showEmptyState(bills.isEmpty());
                    mView.showBills(bills);
                    mView.trackBillsCount(bills.size());
                }, error -> {
                    Logger.error(error);
                    // On failure the empty state is shown, and no list or count is passed on.
                    mView.hideLoading();
                    mView.showEmptyState(true);
                }));
    }

    @Override
    public boolean isB2b() {
        return isB2b;
    }

    @Override
    public View createPresenterView(Context context) {
        return new PaidBillListItemView(context, !isB2b, !isB2b);
    }
}
