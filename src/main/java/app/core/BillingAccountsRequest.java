package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.BillingAccounts;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.concurrent.Callable;

import io.reactivex.ObservableSource;

/** The first load of the billing accounts, made when the accounts interactor subscribes. */
final class BillingAccountsRequest implements Callable<ObservableSource<StreamData<BillingAccounts>>> {
    private final BillingAccountSource source;

    BillingAccountsRequest(BillingAccountSource source) {
        this.source = source;
    }

    @Override
    public ObservableSource<StreamData<BillingAccounts>> call() {
        return source.loadAccounts();
    }
}
