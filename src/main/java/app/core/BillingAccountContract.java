package app.core;

import com.meldalio.oneapp.billing.data.entity.BalanceAccountResponse;
import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;

/** A billing account's balance screen: the account, its unsettled and its settled bills. */
public interface BillingAccountContract {

    interface BillingView extends MvpView<Presenter> {
        void showBills(BalanceAccountResponse bills);

        /** The account the screen was opened for. */
        BillingAccountInfo.BillingAccountData getBillingAccountData();
    }

    interface Presenter extends MvpPresenter {
        void loadData(BillingAccountInfo.BillingAccountData account);

        /** Pays the account's amount due (the submit button). */
        void onSubmitClicked();
    }
}
