package app.core;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A billing account's balance: loads the account's settled and unsettled bills of the last months
 * and hands the account's amount due to the payment flow.
 */
public class BillingAccountPresenter extends BasePresenter<BillingAccountContract.BillingView, BillingBuilder, Object>
        implements BillingAccountContract.Presenter {

    /** How many past months of bills the balance lists. */
    static final int PAST_MONTHS = 6;

    private final BillRepository repository;

    public BillingAccountPresenter(BillingAccountContract.BillingView view, BillingBuilder router, BillRepository repository) {
        super(view, router, null);
        this.repository = repository;
    }

    @Override
    public void onCreate() {
        loadData(mView.getBillingAccountData());
    }

    @Override
    public void loadData(BillingAccountInfo.BillingAccountData account) {
        mCompositeDisposable.add(repository.getBalanceCentricResponse(account.getId(), PAST_MONTHS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::showBills, Logger::error));
    }

    @Override
    public void onSubmitClicked() {
        BillingAccountInfo.BillingAccountData account = mView.getBillingAccountData();
        mRouter.openAccountPayment(mView.getViewContext(), Collections.singletonList(account), account.getAmountDue());
    }
}
