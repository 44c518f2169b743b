package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.List;

import io.reactivex.Observable;

/**
 * The payment data that the payment screens observe, loaded through the payment backend's client
 * (PaymentDataComponent): each getter starts a load and hands out the stream it lands in.
 */
public final class CardRepository {

    private final PaymentDataComponent paymentData;

    public CardRepository(PaymentDataComponent paymentData) {
        this.paymentData = paymentData;
    }

    /**
     * The bank transfer details of the given bills.
     */
    public Observable<StreamData<List<PaymentWithBankTransfer>>> getPayments(String[] billIds) {
        paymentData.loadPayments(billIds);
        return paymentData.paymentsStream.hide();
    }

    /**
     * The saved cards (those for the subscription service's payments when asked).
     */
    public Observable<StreamData<List<com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails>>> getCards(boolean subscriptionService) {
        paymentData.loadCards(subscriptionService);
        return paymentData.cardsStream.hide();
    }
}
