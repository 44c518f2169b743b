package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.BillingAccount;

/** E-bill activation of one billing account: the screen shows the account and its notification form. */
public interface ActivateEbillContract {

    interface View extends MvpView<Presenter> {

        void showLoading();

        void hideLoading();

        String getBillingAccountId();

        String getBillingAccountName();

        /** The activate button; the presenter enables it and shows the submission's progress on it. */
        ErrorDialog getSubmitView();

        /** The account is loaded: shows it (active or not) with the notification form view. */
        void onAccountLoaded(ActivateEbillView view, BillingAccount account, boolean isActive);

        void setActionEnabled(boolean enabled);

        boolean isDeepLink();

        void hideFooter();

        boolean isBackHandled();
    }

    interface Presenter extends MvpPresenter {

        /** Activates the e-bill with the notification choice of the form. */
        void proceed();
    }
}
