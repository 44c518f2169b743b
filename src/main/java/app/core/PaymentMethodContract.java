/*
 * Groups the interfaces for the payment-method step of checkout, each extending a role from
 * PaymentCheckoutContract. The presenter submits a payment with a loyalty offer. The data side
 * exposes the label, options, amount text and chosen offer. The view submits a method type with
 * seven string fields, and the state side reports editing, loading, loyalty and currency.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.KpiItem;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;
import com.meldalio.oneapp.payment.data.entity.PaymentMethodRequestWrapper;

public final class PaymentMethodContract {

    public interface Presenter extends PaymentCheckoutContract.PaymentPresenter {

        void submitPayment(LoyaltyOffer offer, String text, PaymentMethodRequestWrapper request, KpiItem kpiItem);

        void onDismiss();
    }

    public interface Data extends PaymentCheckoutContract.ListData {

        @Override
        String getLabel();

        ProductCategory getOptions();

        String getAmountText();

        String getDescription();

        LoyaltyOffer getEntry();

        void setEntry(LoyaltyOffer offer);
    }

    public interface View2 extends PaymentCheckoutContract.PaymentActions {

        /**
         * The seven string fields are told apart only by position, so callers and implementers
         * must agree on their order.
         */
        void submitPaymentMethod(PaymentMethodType methodType, String field1, String field2, String field3, String field4, String field5, String field6, String field7, LoyaltyPointsWrapper loyaltyPoints);
    }

    /**
     * State the checkout screen can query before acting, for example whether fields are editable
     * or a load is still running.
     */
    public interface State2 extends PaymentCheckoutContract.PaymentDataView {

        boolean isEditable();

        boolean isLoading();

        boolean isLoyaltyEnabled();

        String getCurrency();

        ProductCategory getPaymentOptions();

        /**
         * Takes a CategoryContainer for display, while getPaymentOptions returns a
         * ProductCategory.
         */
        void showPaymentMethods(CategoryContainer container);
    }
}
