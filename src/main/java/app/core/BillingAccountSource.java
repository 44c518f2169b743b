package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.BillingAccounts;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The bills that the pay-for-someone-else screens look up, and the customer's billing accounts,
 * as streams of StreamData: LOADING first, then SUCCESS with the bill or ERROR with the refusal.
 */
public class BillingAccountSource {

    private final BillRepository repository;

    /** The billing accounts each reload loads anew. */
    final PublishSubject<StreamData<BillingAccounts>> accountsStream = PublishSubject.create();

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

    /** The customer's billing accounts. */
    Observable<StreamData<BillingAccounts>> loadAccounts() {
        return repository.getBillingAccountsSummaries().toObservable()
                .map(accounts -> StreamData.<BillingAccounts>just(accounts))
                .onErrorReturn(error -> StreamData.<BillingAccounts>error(error))
                .startWith(StreamData.<BillingAccounts>loading());
    }

    /** Loads the billing accounts again into the accounts stream. */
    void reload() {
        loadAccounts().subscribe(accountsStream::onNext);
    }

    /** The same lookup, as the amount screen asks for it. */
    public Observable<StreamData<DetailedBill>> getBill(String billId, boolean payForSomeoneElse) {
        return getDetailedBill(billId, payForSomeoneElse);
    }
}
