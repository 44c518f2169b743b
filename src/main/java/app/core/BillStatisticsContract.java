package app.core;

import android.content.Context;

import com.meldalio.oneapp.billing.data.entity.bill.PaidBill;
import com.meldalio.oneapp.core.utils.Pair;

import java.util.List;

/** The bill statistics screen: the paid bills of a billing account as a bar chart and a list. */
public interface BillStatisticsContract {

    interface View extends MvpView<Presenter> {
        /** The billing account chosen on the screen, else the one it was opened for; null for none. */
        String getBillingAccountId();

        CharSequence getBillingAccountName();

        /** Hides the content while loading; with noAccount set, the account choice stays as it is. */
        void showLoading(boolean noAccount);

        void hideLoading(boolean noAccount);

        void showBills(List<ListItem<PaidBill>> items);

        void showNoBills();

        /** The billing accounts to choose from, each its id and name. */
        void setAccounts(List<Pair<String, String>> accounts);

        void showChart(List<ChartBar> data, CharSequence billingCycleStartDay, int selectedBillIndex);
    }

    interface Presenter extends MvpPresenter {
        void selectBillingAccount(String billingAccountId);

        /** The row of a paid bill (view type R.layout.view_paid_bill). */
        android.view.View createPaidBillView(Context context);

        void onBillClicked(PaidBill bill);
    }
}
