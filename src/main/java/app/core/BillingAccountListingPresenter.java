/*
 * Turns the billing accounts that the interactor hands to showAccounts into one list of rows for
 * the view. Each account's rows come from its own notification-options request. The requests run
 * one account at a time on an io thread, are merged in account order, and reach the view on the
 * main thread. The subscription is held in the composite disposable. bindToLifecycle starts the
 * interactor only once, and onDestroy tears it down. A tapped option row goes to the router by its
 * account number and name.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.BillingAccount;
import com.meldalio.oneapp.billing.data.entity.bill.BillingAccounts;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The billing accounts page (the e-bill tab): each billing account with the notification options
 * its e-bill has chosen; an option row opens the account's e-bill activation, where they are
 * chosen anew.
 */
public class BillingAccountListingPresenter extends BasePresenter<BillingAccountsContract.AccountsListView, BillingAccountsContract.Interactor,
        BillingAccountsContract.AccountsView> implements BillingAccountsContract.AccountsPresenter {

    private final BillRepository repository;
    /**
     * Keeps init from running again when the presenter is bound to a lifecycle more than once, so
     * the accounts load only once.
     */
    private boolean started;

    public BillingAccountListingPresenter(BillingAccountsContract.AccountsListView view, BillingAccountsContract.Interactor router,
            BillingAccountsContract.AccountsView interactor, BillRepository repository) {
        super(view, router, interactor);
        this.repository = repository;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        super.bindToLifecycle(lifecycle);
        if (!started) {
            started = true;
            mInteractor.init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyInteractor();
    }

    @Override
    public void showAccounts(BillingAccounts accounts) {
        // A null BillingAccounts or a null list counts as no accounts. Reduce then emits only its
        // empty seed, so the view is cleared rather than left as it was.
        List<BillingAccount> list = accounts == null || accounts.getBillingAccounts() == null ? new ArrayList<>() : accounts.getBillingAccounts();
        // concatMapSingle keeps account order. For accounts A then B, A's rows come first even if
        // B's request finishes sooner. The seed list is made once per call.
        mCompositeDisposable.add(Observable.fromIterable(list)
                .concatMapSingle(this::rows)
                .reduce(new ArrayList<ListItem>(), (all, rows) -> {
                    all.addAll(rows);
                    return all;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    mView.showProgress();
                    if (items.isEmpty()) {
                        mView.clearItems();
                    } else {
                        mView.setItems(items);
                    }
                }, error -> showError()));
    }

    /**
     * The account's row, then a row for each notification option its e-bill has chosen ("do not
     * notify" for none); the account's row alone when its options cannot be read.
     */
    private Single<List<ListItem>> rows(BillingAccount account) {
        ListItem<BillingAccount> accountRow = new ListItem<>(account, false);
        accountRow.setViewType(BillingScreenResourceIds.Layouts.BILLING_ACCOUNT_LIST_ITEM);
        return repository.getEbillNotificationOptions(account.getBusinessId(), account.getName()).map(options -> {
            List<ListItem> rows = new ArrayList<>();
            rows.add(accountRow);
            for (EbillNotificationOption option : options.getNotificationOptions()) {
                if (option.isSelected()) {
                    rows.add(optionRow(account, option));
                }
            }
            // A size of one means no option was selected, so a selected DO_NOT_NOTIFY row is
            // added. Options [EMAIL unselected, SMS selected] give the account row plus an SMS
            // row, while none selected gives the account row plus a do-not-notify row.
            if (rows.size() == 1) {
                rows.add(optionRow(account, new EbillNotificationOption(EbillNotificationOption.Type.DO_NOT_NOTIFY, null, true)));
            }
            return rows;
        }).onErrorReturn(error -> {
            Logger.error(error);
            return new ArrayList<>(java.util.Collections.singletonList(accountRow));
        });
    }

    private static EbillNotificationItem optionRow(BillingAccount account, EbillNotificationOption option) {
        EbillNotificationItem row = new EbillNotificationItem(option);
        // Each option row carries its account's business id as title and name as description.
        row.title = account.getBusinessId();
        row.description = account.getName();
        return row;
    }

    /** An option row of the account (its number and name) was tapped. */
    @Override
    public void showAccountDetails(String number, String name) {
        mRouter.onAccountSelected(number, name);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError() {
        // Any failure of the whole stream empties the list.
        mView.showProgress();
        mView.clearItems();
    }
}
