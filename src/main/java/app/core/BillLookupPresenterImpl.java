package app.core;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.coreinterface.data.StreamData;

public final class BillLookupPresenterImpl extends AbstractInteractor<BillLookupContract.BillLookupView> implements BillLookupContract.BillLookupPresenter {
    protected AccountRepository billInteractor;
    protected BillingAccountSource amountInteractor;
    /** The identifier last fetched, fetched again by refresh (the error handling's retry). */
    private String billIdentifier;

    public BillLookupPresenterImpl(AccountRepository billInteractor, BillingAccountSource amountInteractor) {
        this.billInteractor = billInteractor;
        this.amountInteractor = amountInteractor;
    }

    @Override
    public final void fetchAmount(String billIdentifier) {
        this.billIdentifier = billIdentifier;
        // destroy() runs first, then mCompositeDisposable is reused for the new request.
        destroy();
        // The second argument is always true for this lookup. Work subscribes on the io
        // scheduler, while results are observed on the Android main thread so the view can be
        // updated.
        Observable<StreamData<DetailedBill>> amountObservable = this.amountInteractor.getBill(billIdentifier, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The view's error composer wraps the stream; errors that still reach subscribe are logged.
        mCompositeDisposable.add(amountObservable.compose(java.util.Objects.requireNonNull(this.mPresenter.loadBill(), "composer is null"))
                .subscribe(new BillLookupStreamConsumer(this), error -> Logger.error(error)));
    }

    @Override
    public final void refresh() {
        if (billIdentifier != null) {
            fetchAmount(billIdentifier);
        }
    }
}
