/*
 * Groups the interfaces of the payment method selector. The interactor fetches methods for an
 * order and the router adds no navigation. PaymentMethodSelectorView2 receives readiness, progress
 * and the method list from WalletPaymentPresenter's RxJava streams, while
 * PaymentMethodSelectorPresenter exposes the rendering and selection calls.
 */
package app.core;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import android.content.Context;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.core.utils.Pair;

import java.util.List;

import com.braintreepayments.cardform.utils.CardType;
import com.google.android.gms.tasks.OnCompleteListener;

public final class PaymentMethodSelectorContract {

    public interface PaymentMethodInteractor extends BaseInteractor<PaymentMethodSelectorView2> {
        /**
         * Takes the order id and a type string; the implementation uses the upfront request only
         * for "orderUpfrontPayment".
         */
        void placeOrder(String orderId, String paymentMethodType);
    }

    public interface PaymentMethodRouter extends MvpRouter {
    }

    public interface PaymentMethodSelectorPresenter extends MvpView<PaymentMethodSelectorView2> {

        /**
         * Product kinds a selector can be shown for, returned by getCategory.
         */
        enum ProductCategory {
            TOPUP,
            BILL,
            ADDON,
            SUBSCRIPTION,
            DEVICE_INSTALLMENT,
            CMD_UPFRONT
        }

        SelectableField.AutoSelectCompleteListener getAutoSelectCompleteListener();

        Listener getSelectionListener();

        ProductCategory getCategory();

        SelectableField.ContinueEnabledListener getItemSource();

        Pair<String, String> getLabelPair();

        PaymentMethodType getPaymentMethodType();

        String getTitle();

        boolean hasSelection();

        void hidePaymentMethod(PaymentMethodType paymentMethodType);

        boolean isEditable();

        void refresh();

        void setChangeable(boolean changeable);

        void setMaxHeight();

        void setProgressBarVisibility(boolean visible);

        void showPaymentMethod(PaymentMethodType paymentMethodType);

        /**
         * Shows one method's label and description with flags for selected and enabled; the list
         * variant below also takes the accepted card brands.
         */
        void showPaymentMethodDetails(PaymentMethodType paymentMethodType, CharSequence label, String description, boolean selected, boolean enabled);

        void showPaymentMethodList(PaymentMethodType paymentMethodType, CharSequence label, List<CardType> cardBrands, String description, boolean selected, boolean enabled);

        public interface Listener {
            void onChanged();
        }
    }

    public interface PaymentMethodSelectorView2 extends MvpPresenter {
        Context getContext();

        /**
         * Listener attached to the wallet ready-to-pay task, so it receives the Boolean result of
         * that check.
         */
        OnCompleteListener<Boolean> getReadyCallback();

        /**
         * Transformer composed onto the payment methods stream before it is subscribed.
         */
        NetworkErrorComposer<List<PaymentMethodDetails>> getPaymentMethodsSource();

        PaymentMethodType getSelectedMethodType();

        void hideProgress();

        void onRetry();

        /**
         * Receives FALSE when the readiness stream fails.
         */
        void setReady(Boolean ready);

        void setSelectedMethodType(PaymentMethodType paymentMethodType);

        void showEmptyState();

        void showPaymentMethods(List<PaymentMethodDetails> paymentMethods);

        void showProgress();
    }
}
