package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.Observable;

/**
 * The bills that the pay-for-someone-else screens look up, as streams of StreamData: LOADING
 * first, then SUCCESS with the bill or ERROR with the refusal.
 */
public class BillingAccountSource {

    private final BillRepository repository;

    public BillingAccountSource(BillRepository repository) {
        this.repository = repository;
    }

    /** The bill that the identifier names (another customer's when payForSomeoneElse is set). */
    public Observable<StreamData<DetailedBill>> getDetailedBill(String billId, boolean payForSomeoneElse) {
        return repository.getDetailedBill(billId, payForSomeoneElse).toObservable()
                .map(bill -> StreamData.<DetailedBill>just(bill))
                .onErrorReturn(error -> StreamData.<DetailedBill>error(error))
                .startWith(StreamData.<DetailedBill>loading());
    }

    /** The same lookup, as the amount screen asks for it. */
    public Observable<StreamData<DetailedBill>> getBill(String billId, boolean payForSomeoneElse) {
        return getDetailedBill(billId, payForSomeoneElse);
    }
}
