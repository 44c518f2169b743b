/*
 * Fills one unpaid-bills row from an UnpaidBill or a BillingAccountData and sends a tap to the
 * matching screen through the BillingBuilder router. There is no interactor. Dates go through
 * date() with the localized format, and amounts go through PriceFormatter. A missing amount or
 * bill date becomes an empty string instead of null.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo.BillingAccountData;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;

import org.joda.time.DateTime;

/**
 * One row of the unpaid-bills list: fills the row from a bill (title, amount, number, due date or
 * overdue notice, period) or from a billing account, and opens the bill's details on a tap (a
 * business page's bill, the business details).
 */
public class UnpaidBillPresenter extends BasePresenter<UnpaidBillContract.View, BillingBuilder, Object>
        implements UnpaidBillContract.Presenter {

    private final LanguageService languageService;
    private final DateFormatUtil dateFormatUtil;

    public UnpaidBillPresenter(UnpaidBillContract.View view, BillingBuilder router, LanguageService languageService,
            DateFormatUtil dateFormatUtil) {
        super(view, router, null);
        this.languageService = languageService;
        this.dateFormatUtil = dateFormatUtil;
    }

    /**
     * Formats an ISO date string with billing_date_format; null gives "". A bill with no due date
     * still gets the due-date label, with "" filled in.
     */
    private String date(String isoDate) {
        return isoDate == null ? "" : dateFormatUtil.format(languageService.getString(R.string.billing_date_format), new DateTime(isoDate));
    }

    @Override
    public void bindBill(UnpaidBill bill, boolean checked) {
        mView.setTitle(bill.getTitle());
        mView.setAmount(bill.getAmountDue() == null ? "" : PriceFormatter.format(bill.getAmountDue()).toString());
        mView.setBillId(bill.getBillNo());
        // A bill is shown as overdue only when it has a due date. Both branches build the same
        // text and differ only in the setter, so the view decides how overdue looks.
        if (bill.getPaymentDueDate() != null && bill.isOverDue()) {
            mView.setOverdue(languageService.getString(R.string.billing_due_date_label, date(bill.getPaymentDueDate())));
        } else {
            mView.setDueDate(languageService.getString(R.string.billing_due_date_label, date(bill.getPaymentDueDate())));
        }
        mView.setType(bill.getType());
        // The billing period is wrapped in billing_bill_date only when a bill date exists;
        // otherwise it is blank.
        mView.setBillingPeriod(bill.getBillDate() == null ? "" : languageService.getString(R.string.billing_bill_date, date(bill.getBillDate())));
        mView.setChecked(checked);
        // An unpayable bill still gets setChecked first, and then its checkbox is disabled.
        if (bill.isBillUnpayable()) {
            mView.setCheckBoxDisable();
        }
    }

    @Override
    public void bindAccount(BillingAccountData account, boolean checked) {
        mView.setTitle(account.getName());
        mView.setAmount(account.getAmountDue() == null ? "" : PriceFormatter.format(account.getAmountDue()).toString());
        mView.setBillId(account.getLabel());
        // Accounts have no due date, type or period, so these fields are set to blank or null
        // rather than left as they were.
        mView.setDueDate("");
        mView.setType(null);
        mView.setBillingPeriod("");
        mView.setChecked(checked);
    }

    @Override
    public void openBill(UnpaidBill bill) {
        // The view is cast to android.view.View to check whether the row is on a business page; it
        // must be an Android View, or the cast throws.
        if (BillingBuilder.isOnBusinessPage((View) mView)) {
            mRouter.openBusinessBillDetails(mView.getViewContext(), bill.getId());
        } else {
            mRouter.openBillDetails(mView.getViewContext(), bill.getId());
        }
    }

    @Override
    public void openAccount(BillingAccountData account) {
        mRouter.openBillingAccount(mView.getViewContext(), account);
    }
}
