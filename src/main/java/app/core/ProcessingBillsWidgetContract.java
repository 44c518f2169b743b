package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.Bill;

import java.util.List;

/** The processing-bills card of the billing landing: the bills whose payment is being processed. */
public interface ProcessingBillsWidgetContract {

    interface View extends MvpView<Presenter>, ErrorContract {
        void showBills(List<Bill> bills);

        void showLoading();

        void showError();
    }

    interface Presenter extends MvpPresenter {
        void retry();

        void onBillClicked(Bill bill);
    }
}
