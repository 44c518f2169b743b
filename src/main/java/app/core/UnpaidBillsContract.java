package app.core;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo.BillingAccountData;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;

import org.joda.time.DateTime;

import java.util.List;

/**
 * The unpaid-bills widget: the customer's unpaid bills (or, for balance-centric customers, the
 * billing accounts with an open amount) to select and pay, or to see all.
 */
public interface UnpaidBillsContract {

    interface View extends MvpView<Presenter> {
        /** The payload the widget was created with (e.g. a customer id). */
        Object getData();

        void onViewReady();

        ConsentField<List<UnpaidBill>> getUnpaidBillListView();

        ConsentField<List<BillingAccountData>> getBillingAccountListView();

        ErrorDialog getSubmitButton();

        void showUnpaidBills(List<UnpaidBill> bills);

        void showBillingAccounts(List<BillingAccountData> accounts);

        void showMoreThanTenBills(DateTime paymentDate);

        void showNoUnpaidBills();

        void showTimeoutError();

        void showLoading();

        void showGenericError();

        void selectAllUnpaidBills(boolean allSelected);

        void selectAllBillingAccounts(boolean allSelected);

        void setTotalAmount(String totalPrice);

        void setSelectAllEnabled(boolean enabled);

        void setTotalAmountLineVisibility(boolean visible);

        void setSelectAllLineVisibility(boolean visible);

        void setPayButtonVisible(boolean visible);
    }

    interface Presenter extends MvpPresenter {
        boolean isSelectionEnabled();

        boolean showsBillingAccounts();

        void onSelectAllBills(boolean select);

        void onSelectAllAccounts(boolean select);

        void onBillSelectionChanged();

        void onAccountSelectionChanged();

        void onPayAllClicked();

        void onSeeAllClicked();

        void reload();
    }
}
