package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The payment backend's client, shared by the payment area's interactors and presenters.
 */
public final class PaymentDataComponent {

    public final ApiClient<PaymentApi> client;

    public PaymentDataComponent(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler) {
        client = new ApiClient<PaymentApi>(apiClientFactory, responseHandler, apiClientFactory.getBaseUrl(), PaymentApi.class) {
        };
    }

    /** The bank transfer details of the bills last loaded, as loading, data or error. */
    public final BehaviorSubject<StreamData<List<PaymentWithBankTransfer>>> paymentsStream = BehaviorSubject.create();

    /**
     * Loads the bank transfer details of the given bills into paymentsStream.
     */
    public void loadPayments(String[] billIds) {
        paymentsStream.onNext(StreamData.loading());
        client.apiInterface.getBankTransferPayments(Arrays.asList(billIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payments -> paymentsStream.onNext(StreamData.just(payments)),
                        error -> paymentsStream.onNext(StreamData.error(error)));
    }

    /** The saved cards last loaded, as loading, data or error. */
    public final BehaviorSubject<StreamData<List<com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails>>> cardsStream = BehaviorSubject.create();

    /**
     * Loads the saved cards (those for the subscription service's payments when asked) into
     * cardsStream.
     */
    public void loadCards(boolean subscriptionService) {
        cardsStream.onNext(StreamData.loading());
        client.apiInterface.getCards(subscriptionService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cards -> cardsStream.onNext(StreamData.just(cards)),
                        error -> cardsStream.onNext(StreamData.error(error)));
    }
}
