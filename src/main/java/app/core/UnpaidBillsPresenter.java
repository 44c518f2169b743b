/*
 * Loads the billing account info first and, only when it lists no accounts, loads the customer's
 * unpaid bills. Whether accounts is non-null records which of the two modes applies. The
 * select-all hooks, the selection hooks and the ValidationHandler callbacks all end in
 * onValueChanged, which recomputes the pay button state and the total. Pay and see-all pass bills
 * or accounts, with their total, to the router.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo.BillingAccountData;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.core.data.entity.Money;

import org.joda.time.DateTime;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The unpaid-bills widget: loads the customer's unpaid bills, shows them (or that there are none,
 * or, past ten, their count with the first due date), keeps the total of the selected bills and
 * hands the selected bills to the payment flow. A balance-centric customer (whose services link
 * billing accounts) sees the billing accounts with their amounts due instead, paid the same way.
 */
public class UnpaidBillsPresenter extends BasePresenter<UnpaidBillsContract.View, BillingBuilder, Object>
        implements UnpaidBillsContract.Presenter, ValidationHandler {

    /** Past this many bills the widget shows a summary and a see-all button instead of the list. */
    static final int MAX_LISTED_BILLS = 10;

    private final BillRepository repository;
    private final boolean selectable;
    /**
     * Starts empty, so the pay and see-all handlers work on an empty list before any bills arrive.
     */
    private List<UnpaidBill> bills = new ArrayList<>();
    /**
     * Stays null in bill mode; a non-null value turns on account mode in showsBillingAccounts.
     */
    private List<BillingAccountData> accounts;
    /**
     * Set at the start of load rather than on success, so a failed first load is not repeated by
     * onResume; reload() loads again.
     */
    private boolean loaded;

    public UnpaidBillsPresenter(UnpaidBillsContract.View view, BillingBuilder router, BillRepository repository, boolean selectable) {
        super(view, router, null);
        this.repository = repository;
        this.selectable = selectable;
    }

    @Override
    public void onResume() {
        if (!loaded) {
            load(false);
        }
    }

    @Override
    public void reload() {
        load(true);
    }

    private void load(boolean bypassCache) {
        loaded = true;
        mView.showLoading();
        Object data = mView.getData();
        // Only a String payload is used as the customer id; any other payload, or none, passes
        // null.
        String customerId = data instanceof String ? (String) data : null;
        mCompositeDisposable.add(repository.getBillingAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // A null or empty account list falls through to bills. The bills call is
                    // nested, so it starts only after the account info answers, and errors from
                    // either call go to showError.
                    if (info.getBillingAccounts() != null && !info.getBillingAccounts().isEmpty()) {
                        showAccounts(info.getBillingAccounts());
                    } else {
                        // bypassCache reaches only this call; getBillingAccountInfo takes no such
                        // flag.
                        mCompositeDisposable.add(repository.getUnpaidBills(customerId, bypassCache)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::showBills, this::showError));
                    }
                }, this::showError));
    }

    private void showAccounts(List<BillingAccountData> result) {
        accounts = result;
        mView.getBillingAccountListView().setValidatableHandler(this);
        mView.showBillingAccounts(accounts);
        mView.setPayButtonVisible(selectable);
        // Select-all is enabled only for two or more rows, so a single account gives false.
        mView.setSelectAllEnabled(selectable && accounts.size() > 1);
        // Sets the first total and pay button state from what the list already reports as
        // selected.
        onValueChanged(null);
        mView.onViewReady();
    }

    private void showBills(List<UnpaidBill> result) {
        bills = result == null ? new ArrayList<>() : result;
        if (bills.isEmpty()) {
            mView.showNoUnpaidBills();
        } else if (bills.size() > MAX_LISTED_BILLS) {
            mView.showMoreThanTenBills(firstDueDate(bills));
            mView.setTotalAmount(format(total(bills)));
            mView.setTotalAmountLineVisibility(true);
        } else {
            mView.getUnpaidBillListView().setValidatableHandler(this);
            mView.showUnpaidBills(bills);
            mView.setPayButtonVisible(selectable);
            mView.setSelectAllEnabled(selectable && bills.size() > 1);
            onValueChanged(null);
        }
        mView.onViewReady();
    }

    private void showError(Throwable error) {
        Logger.error(error);
        // InterruptedIOException, which also covers socket timeouts, shows the timeout message;
        // every other error shows the generic one.
        if (error instanceof InterruptedIOException) {
            mView.showTimeoutError();
        } else {
            mView.showGenericError();
        }
    }

    private static DateTime firstDueDate(List<UnpaidBill> bills) {
        List<DateTime> dates = new ArrayList<>();
        for (UnpaidBill bill : bills) {
            if (bill.getPaymentDueDate() != null) {
                dates.add(new DateTime(bill.getPaymentDueDate()));
            }
        }
        // With no due dates at all, the current time is shown.
        return dates.isEmpty() ? new DateTime() : Collections.min(dates);
    }

    /** The sum of the bills' (or accounts') amounts due, in the first one's currency; null for none. */
    static Money total(List<?> bills) {
        double sum = 0;
        String unit = null;
        for (Object bill : bills) {
            // Any element that is not an UnpaidBill is cast to PayableItem and must be one, or a
            // ClassCastException is thrown.
            Money due = bill instanceof UnpaidBill ? ((UnpaidBill) bill).getAmountDue() : ((PayableItem) bill).getAmountDue();
            if (due != null) {
                // Sums as doubles and keeps the first unit seen without comparing later ones, so
                // 10 EUR and 5 EUR give 15 EUR. Items without an amount are skipped; if none has
                // one, the result is null and format returns null.
                sum += due.getValue();
                unit = unit == null ? due.getUnit() : unit;
            }
        }
        return unit == null ? null : new Money(sum, unit);
    }

    private static String format(Money money) {
        return money == null ? null : PriceFormatter.format(money).toString();
    }

    @SuppressWarnings("unchecked")
    private List<UnpaidBill> selectedBills() {
        Object selected = mView.getUnpaidBillListView().getSelectedItems();
        // A selection that is not a List falls back to an empty list, which disables the pay
        // button.
        return selected instanceof List ? (List<UnpaidBill>) selected : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private List<BillingAccountData> selectedAccounts() {
        return (List<BillingAccountData>) mView.getBillingAccountListView().getSelectedItems();
    }

    /** A bill was (de)selected: the pay button is enabled while one is, and shows their total. */
    @Override
    public void onValueChanged(Object field) {
        // The mode picks which list is read, so in account mode the bill list view is not queried.
        List<?> selected = showsBillingAccounts() ? selectedAccounts() : selectedBills();
        mView.getSubmitButton().onEnabledChanged(!selected.isEmpty());
        mView.setTotalAmount(format(total(selected)));
    }

    @Override
    public void onValidationChanged(Object field, boolean valid) {
        // The valid flag is not used; any change only recomputes the button and the total.
        onValueChanged(field);
    }

    @Override
    public boolean isSelectionEnabled() {
        return selectable;
    }

    @Override
    public boolean showsBillingAccounts() {
        return accounts != null;
    }

    @Override
    public void onSelectAllBills(boolean select) {
        mView.selectAllUnpaidBills(select);
    }

    @Override
    public void onSelectAllAccounts(boolean select) {
        mView.selectAllBillingAccounts(select);
    }

    @Override
    public void onBillSelectionChanged() {
        onValueChanged(null);
    }

    @Override
    public void onAccountSelectionChanged() {
        onValueChanged(null);
    }

    @Override
    public void onPayAllClicked() {
        if (showsBillingAccounts()) {
            List<BillingAccountData> selected = selectedAccounts();
            // An empty selection does nothing instead of opening payment.
            if (!selected.isEmpty()) {
                mRouter.openAccountPayment(mView.getViewContext(), selected, total(selected));
            }
            return;
        }
        // Above ten bills there is no list to select from, so paying takes every loaded bill.
        List<UnpaidBill> selected = bills.size() > MAX_LISTED_BILLS ? bills : selectedBills();
        if (!selected.isEmpty()) {
            mRouter.openPayment(mView.getViewContext(), selected, total(selected));
        }
    }

    @Override
    public void onSeeAllClicked() {
        // Passes every loaded bill whatever the selection or mode; in account mode bills is still
        // the empty starting list.
        mRouter.openPayment(mView.getViewContext(), bills, total(bills));
    }
}
