package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

/** A bill's details screen: the bill's header, its detail rows, its invoice and the pay button. */
public interface BillDetailsContract {

    interface View extends MvpView<Presenter> {
        /** The id of the bill the screen was opened for. */
        String getBillId();

        /** Whether the bill is someone else's, looked up to be paid for them. */
        boolean isPayForSomeoneElse();

        void showLoading();

        void showBill(DetailedBill bill);

        void showError();
    }

    interface Presenter extends MvpPresenter {
        void onPayClicked();

        void retry();
    }
}
