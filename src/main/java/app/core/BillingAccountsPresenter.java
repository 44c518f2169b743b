/*
 * Feeds billing accounts to the presenter. init merges the source's shared account stream with a
 * deferred request, runs both on the io scheduler, and hands every StreamData to
 * AccountsStreamConsumer on the main thread. onStreamData maps each status to the matching
 * presenter call. refresh only asks the repository to reload and makes no new subscription.
 */
package app.core;

import io.reactivex.disposables.CompositeDisposable;

import com.meldalio.oneapp.billing.data.entity.bill.BillingAccounts;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import app.core.BillingAccountsContract.AccountsPresenter;
import app.core.BillingAccountsContract.AccountsView;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class BillingAccountsPresenter extends AbstractInteractor<AccountsPresenter> implements AccountsView {

    protected AccountRepository repository;

    protected BillingAccountSource billingAccountsSource;

    @Override
    public final void init() {
        super.init();
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        BillingAccountSource source = billingAccountsSource;
        // defer builds the request only when init subscribes, so it runs on the io thread next to
        // whatever accountsStream emits. The subscription sits in the inherited composite
        // disposable, so it can be disposed together with the others.
        mCompositeDisposable.add(Observable.merge(source.accountsStream, Observable.defer(new BillingAccountsRequest(source)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountsStreamConsumer(this)));
    }

    @Override
    public final void refresh(boolean isSilent) {
        super.refresh(isSilent);
        repository.reload();
    }

    // Forwards each state of the accounts stream to the presenter.
    static void onStreamData(BillingAccountsPresenter interactor, StreamData data) {
        // Any status other than ERROR, SUCCESS or LOADING falls through without a presenter call.
        switch (data.getStatus()) {
            case ERROR:
                interactor.mPresenter.showError();
                return;
            case SUCCESS:
                // The cast assumes SUCCESS data is a BillingAccounts; any other payload throws a
                // ClassCastException here.
                interactor.mPresenter.showAccounts((BillingAccounts) data.getData());
                return;
            case LOADING:
                interactor.mPresenter.showLoading();
                break;
            default:
                break;
        }
    }

    public BillingAccountsPresenter(AccountRepository repository, BillingAccountSource billingAccountsSource) {
        this.repository = repository;
        this.billingAccountsSource = billingAccountsSource;
    }

}
