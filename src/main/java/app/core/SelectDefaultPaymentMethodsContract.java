package app.core;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

/**
 * The default payment method screen: the saved methods other than the current default, one of
 * which the customer makes the default.
 */
public interface SelectDefaultPaymentMethodsContract {

    interface View extends MvpView<Presenter> {

        /** Whether the current default is removed once another method is made the default. */
        boolean shouldDeleteCurrentDefault();

        PaymentMethodDetails getPreferredPaymentMethod();

        void showProgress(boolean show);

        void setHeaderText(String text);

        void showEmptyMessage(boolean show);

        SubscriptionStatusAction getSubscriptionStatusAction();

        IService getServiceDetail();

        void finish();

        void setToolbarNavigationListener(android.view.View.OnClickListener clickListener);

        void clearViewCache();

        android.view.View getViewById(int viewId);
    }

    interface Presenter extends MvpPresenter {

        /** Makes the method the default one (after removing the current default when asked), then closes the screen. */
        void setDefaultPaymentMethod(PaymentMethodDetails paymentMethod);
    }
}
