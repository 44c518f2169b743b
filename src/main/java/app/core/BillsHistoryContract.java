package app.core;

import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.billing.data.entity.bill.PaidBill;

import java.util.List;

/** The paid bills of a month (or of a billing account): the screen and its presenter. */
public interface BillsHistoryContract {

    interface BillsHistoryView extends MvpView<BillsHistoryPresenter> {
        int getMonth();

        int getYear();

        String getBillingAccountId();

        String getBillingAccountName();

        void setToolbarTitle(CharSequence title);

        void showLoading();

        void hideLoading();

        void showEmptyState(boolean shouldShowEmptyView);

        void showBills(List<PaidBill> list);

        void trackBillsCount(int nrOfBills);

        boolean isDeepLink();
    }

    interface BillsHistoryPresenter extends MvpPresenter {
        boolean isB2b();

        /** The row view of a paid bill (view type presenterViewType). */
        View createPresenterView(Context context);
    }
}
