/*
 * Sets out the MVP roles for confirming a bank transfer. The presenter takes detail requests and
 * two option choices, the view holds the payment and shows text, and the router adds nothing to
 * MvpRouter.
 */
package app.core;

import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

public final class BankTransferConfirmContract {

    public BankTransferConfirmContract() {
    }

    public interface Presenter extends MvpPresenter {

        void showDetails(CharSequence title, CharSequence message);

        /**
         * The presenter implementation publishes 0 for this choice and 1 for the second one.
         */
        void onFirstOptionSelected();

        void onSecondOptionSelected();
    }

    public interface View2 extends MvpView<Presenter> {

        PaymentWithBankTransfer getPayment();

        void setPayment(PaymentWithBankTransfer payment);

        void showAmountDetails(CharSequence title, CharSequence message);

        void showMessage(CharSequence message);
    }

    public interface Router extends MvpRouter {
    }
}
