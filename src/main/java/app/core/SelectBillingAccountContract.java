package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.BillingAccount;

import java.util.List;

/** The choice of the billing account to activate e-bill for. */
public interface SelectBillingAccountContract {

    interface View extends MvpView<Presenter> {
        void showBillingAccounts(List<BillingAccount> billingAccounts);

        void showProgress();
    }

    interface Presenter extends MvpPresenter {
        void onBillingAccountSelected(BillingAccount account);
    }
}
