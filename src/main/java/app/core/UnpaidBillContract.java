/*
 * The row view that a presenter fills, and the presenter that the row calls. bindBill and
 * bindAccount fill the same setters from either source, and openBill and openAccount handle a tap
 * on the row.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo.BillingAccountData;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;

/** One row of the unpaid-bills list: a bill (or a billing account) with its amount and due date. */
public interface UnpaidBillContract {

    interface View extends MvpView<Presenter> {
        void setTitle(String title);

        void setAmount(String amount);

        void setBillId(String billId);

        void setDueDate(String dueDate);

        void setOverdue(String overdue);

        void setChecked(boolean checked);

        void setType(String type);

        void setCheckBoxDisable();

        void setBillingPeriod(String billingPeriod);
    }

    interface Presenter extends MvpPresenter {
        /**
         * checked brings the list's selection state into the row's checkbox.
         */
        void bindBill(UnpaidBill bill, boolean checked);

        void bindAccount(BillingAccountData account, boolean checked);

        void openBill(UnpaidBill bill);

        void openAccount(BillingAccountData account);
    }
}
