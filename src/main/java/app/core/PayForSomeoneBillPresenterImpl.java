/*
 * Looks up a detailed bill by identifier for the pay-for-someone flow and feeds the resulting
 * stream to the bill view. Each lookup stores the identifier and calls destroy() before
 * subscribing. It then fetches on the io scheduler and observes on the main thread. The view's
 * stream composer shapes the stream, and BillStreamConsumer reacts to each state; refresh repeats
 * the last lookup.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PayForSomeoneBillPresenterImpl extends AbstractInteractor<PayForSomeoneContract.PayForSomeoneBillView> implements PayForSomeoneContract.PayForSomeonePresenter {
    protected AccountRepository billingHelper;
    protected BillingAccountSource billRepository;
    /** The identifier last looked up, looked up again by refresh (the error handling's retry). */
    private String billId;

    public PayForSomeoneBillPresenterImpl(AccountRepository listener, BillingAccountSource billRepository) {
        this.billingHelper = listener;
        this.billRepository = billRepository;
    }

    @Override
    public final void loadDetailedBill(final String billId) {
        this.billId = billId;
        destroy();
        Observable<StreamData<DetailedBill>> stream = billRepository.getDetailedBill(billId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // requireNonNull fails fast with "composer is null" when the view supplies no composer.
        // Errors that reach the subscriber are only logged.
        mCompositeDisposable.add(stream.compose(java.util.Objects.requireNonNull(mPresenter.getBillStream(), "composer is null"))
                .subscribe(new BillStreamConsumer(this), error -> Logger.error(error)));
    }

    @Override
    public final void refresh() {
        // Does nothing before the first lookup, because no identifier has been stored yet.
        if (billId != null) {
            loadDetailedBill(billId);
        }
    }
}
