package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.BillingAccount;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The billing accounts to choose from for e-bill: loads the customer's billing accounts and leads
 * the chosen one to e-bill's activation. A failed load leaves an empty choice (the screen closes).
 */
public class SelectBillingAccountPresenter extends BasePresenter<SelectBillingAccountContract.View, BillingBuilder, Object>
        implements SelectBillingAccountContract.Presenter {

    private final BillRepository repository;

    public SelectBillingAccountPresenter(SelectBillingAccountContract.View view, BillingBuilder router, BillRepository repository) {
        super(view, router, null);
        this.repository = repository;
    }

    @Override
    public void onCreate() {
        mView.showProgress();
        mCompositeDisposable.add(repository.getBillingAccountsSummaries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accounts -> mView.showBillingAccounts(accounts.getBillingAccounts()), error -> {
                    Logger.error(error);
                    mView.showBillingAccounts(Collections.emptyList());
                }));
    }

    @Override
    public void onBillingAccountSelected(BillingAccount account) {
        if (account != null) {
            mRouter.openActivateEbill(mView.getViewContext(), account.getBusinessId(), account.getName());
        }
    }
}
