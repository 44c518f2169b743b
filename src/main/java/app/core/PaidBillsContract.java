package app.core;

import com.meldalio.oneapp.billing.data.entity.BillingMonth;

import java.util.List;

/** The paid-bills card of a billing page: the last billed months, each opening its paid bills. */
public interface PaidBillsContract {

    interface View extends MvpView<Presenter> {
        /** The customer whose months the card shows (a company's id on a business page), null for the user's own. */
        Object getData();

        void showMonths(List<BillingMonth> months);
    }

    interface Presenter extends MvpPresenter {
        void onMonthClicked(BillingMonth month);
    }
}
