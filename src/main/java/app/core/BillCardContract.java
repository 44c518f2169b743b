/*
 * Declares what the dashboard's unpaid-bill card and its presenter say to each other. The view
 * shows loading, error, no-service and unpaid-sum states, and the presenter handles clicks,
 * retries, the card model and a lifecycle stream.
 */
package app.core;

import android.content.Context;

import io.reactivex.Observable;

/** The dashboard's unpaid-bill card and its presenter. */
public interface BillCardContract {

    interface View {
        Context getViewContext();

        ProgressButton getPayButton();

        void showError(boolean animated);

        void showLoading();

        void showNoServices(boolean animated);

        void showUnpaidBillSum(String sum, int billCount);
    }

    interface Presenter {
        void retry();

        void onBillCardClicked();

        void onAddServiceClicked();

        boolean isEbillPayButtonEnabled();

        void bindToLifecycle(Observable<LifecycleEvent> lifecycle);

        void setViewModel(BillCardModel model);
    }
}
