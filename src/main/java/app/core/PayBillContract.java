package app.core;

import android.content.Intent;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;

import java.util.List;

/**
 * The pay screen of bills and of an account's amount (PayBillActivity): its items, their total,
 * the payment method, and the pay action with its 3-D Secure step and feedback.
 */
public final class PayBillContract {

    private PayBillContract() {
    }

    public interface View extends MvpView<Presenter> {

        /** The bills (IBill), payable items (PayableItem) or a top-up's item (PaymentItem) to pay. */
        List<?> getItems();

        Money getTotalAmount();

        /** The method the selector holds, or null while none is chosen. */
        PaymentMethodType getSelectedMethod();

        /** The e-mail address that a payment link goes to, or null while none is valid. */
        String getPayByLinkEmail();

        void setPaying(boolean paying);

        void startIntent(Intent intent);

        void finish();
    }

    public interface Presenter extends MvpPresenter {

        void onPayClicked();

        /** Adds a card (the method selector's "change" of the card): opens the add-card screen. */
        void onAddCardClicked();
    }
}
