package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A bill's details: loads the bill (its document URLs moved onto the backend's base URL by the
 * repository), shows it, and hands it to the payment flow when the user pays it.
 */
public class BillDetailsPresenter extends BasePresenter<BillDetailsContract.View, BillingBuilder, Object>
        implements BillDetailsContract.Presenter {

    private final BillRepository repository;
    private DetailedBill bill;

    public BillDetailsPresenter(BillDetailsContract.View view, BillingBuilder router, BillRepository repository) {
        super(view, router, null);
        this.repository = repository;
    }

    @Override
    public void onCreate() {
        load();
    }

    @Override
    public void retry() {
        load();
    }

    private void load() {
        mView.showLoading();
        mCompositeDisposable.add(repository.getDetailedBill(mView.getBillId(), mView.isPayForSomeoneElse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    bill = result;
                    mView.showBill(result);
                }, error -> {
                    Logger.error(error);
                    mView.showError();
                }));
    }

    @Override
    public void onPayClicked() {
        if (bill != null) {
            mRouter.openPayment(mView.getViewContext(), Collections.singletonList(bill), bill.getAmountDue());
        }
    }
}
