/*
 * Runs the bill statistics screen. Given a billing account id, it loads that account's paid bills
 * straight away. Otherwise it first fetches the account summaries, offers them as choices and
 * loads the first. Paid bills are sorted by bill date and shown twice: as chart bars oldest first,
 * with the latest bar selected and its day of month given as the cycle start, and as list rows
 * newest first. Each row click opens the bill's details.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.billing.components.billshistory.elements.PaidBillListItemView;
import com.meldalio.oneapp.billing.data.entity.bill.BillingAccount;
import com.meldalio.oneapp.billing.data.entity.bill.PaidBill;
import com.meldalio.oneapp.core.utils.Pair;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The bill statistics screen: without a billing account given, lists the customer's accounts to
 * choose from and takes the first; shows the paid bills of the account as bars by bill date (the
 * latest selected, its day the start of the billing cycle) and as rows, newest first, each opening
 * the bill's details.
 */
public class BillStatisticsPresenter extends BasePresenter<BillStatisticsContract.View, BillingBuilder, Object>
        implements BillStatisticsContract.Presenter {

    private final BillRepository repository;
    private final LanguageService languageService;
    /**
     * The current paid-bills load, kept separately so that choosing another account can dispose
     * it. It is also added to mCompositeDisposable.
     */
    private Disposable billsLoad;

    public BillStatisticsPresenter(BillStatisticsContract.View view, BillingBuilder router, BillRepository repository,
            LanguageService languageService) {
        super(view, router, null);
        this.repository = repository;
        this.languageService = languageService;
    }

    @Override
    public void onCreate() {
        String accountId = mView.getBillingAccountId();
        // When an account is already given, the account list is never fetched and setAccounts is
        // never called.
        if (accountId != null) {
            loadBills(accountId);
            return;
        }
        // false is passed here while accounts load, and loadBills passes true, so the view can
        // tell loading accounts from loading bills.
        mView.showLoading(false);
        mCompositeDisposable.add(repository.getBillingAccountsSummaries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(summaries -> {
                    List<Pair<String, String>> accounts = new ArrayList<>();
                    // A null account list is handled like an empty one.
                    if (summaries.getBillingAccounts() != null) {
                        for (BillingAccount account : summaries.getBillingAccounts()) {
                            accounts.add(new Pair<>(account.getBusinessId(), account.getName()));
                        }
                    }
                    // With no accounts, loading ends and no bills are requested.
                    if (accounts.isEmpty()) {
                        mView.hideLoading(false);
                        return;
                    }
                    mView.setAccounts(accounts);
                    // Loads the first account in the order returned, so accounts A1 then B2 load
                    // A1.
                    loadBills(accounts.get(0).first);
                }, error -> {
                    Logger.error(error);
                    mView.hideLoading(false);
                }));
    }

    @Override
    public void selectBillingAccount(String billingAccountId) {
        loadBills(billingAccountId);
    }

    private void loadBills(String billingAccountId) {
        // Disposing the previous load keeps a slow answer for an earlier account from replacing
        // the bills of the account chosen now.
        if (billsLoad != null) {
            billsLoad.dispose();
        }
        mView.showLoading(true);
        billsLoad = repository.getAccountPaidBills(billingAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showBills, error -> {
                    Logger.error(error);
                    // A failed load shows the same empty state as an empty list.
                    mView.showNoBills();
                });
        mCompositeDisposable.add(billsLoad);
    }

    private void showBills(List<PaidBill> bills) {
        if (bills.isEmpty()) {
            mView.showNoBills();
            return;
        }
        List<PaidBill> byDate = new ArrayList<>(bills);
        // Sorts a copy oldest first by comparing the dates as text. This matches date order only
        // for ISO strings of the same format. A null date becomes the text "null" and sorts after
        // dates that start with a digit.
        Collections.sort(byDate, (a, b) -> String.valueOf(a.getBillDate()).compareTo(String.valueOf(b.getBillDate())));
        List<ChartBar> bars = new ArrayList<>();
        for (PaidBill bill : byDate) {
            String currency = bill.getCurrency();
            // Each bar takes the bill amount as its value, its month label as short month plus
            // two-digit year, and a price label that is empty when the currency is null.
            bars.add(new ChartBar(bill.getYValues(), monthOf(bill.getXValuesMonth()),
                    currency == null ? "" : PriceFormatter.format(bill.getYValues(), currency)));
        }
        List<ListItem<PaidBill>> items = new ArrayList<>();
        // Walks backwards so the rows run newest first while the bars stay oldest first.
        for (int i = byDate.size() - 1; i >= 0; i--) {
            ListItem<PaidBill> item = new ListItem<>(byDate.get(i), true);
            item.setViewType(R.layout.view_paid_bill);
            items.add(item);
        }
        mView.showBills(items);
        // The last sorted bill is the latest one. The day of month of its date becomes the
        // cycle-start text, so a date on the 14th passes "14".
        String latest = byDate.get(byDate.size() - 1).getBillDate();
        CharSequence cycleStart = latest == null ? ""
                : languageService.getString(R.string.billing_statistics_cycle_start, String.valueOf(new DateTime(latest).getDayOfMonth()));
        // The last bar index selects the latest bill. It is at least 0, because an empty list
        // returned earlier.
        mView.showChart(bars, cycleStart, bars.size() - 1);
    }

    private static CharSequence monthOf(String isoDate) {
        // Joda parses the ISO string and formats it with the default locale, for example as a
        // short month name plus two-digit year. A null date gives empty text, and a non-ISO string
        // throws.
        return isoDate == null ? "" : new DateTime(isoDate).toString("MMM yy");
    }

    @Override
    public View createPaidBillView(Context context) {
        return new PaidBillListItemView(context, true, true);
    }

    @Override
    public void onBillClicked(PaidBill bill) {
        // Opens the details of the clicked bill by its id, starting from the view's context.
        mRouter.openBillDetails(mView.getViewContext(), bill.getId());
    }
}
