package app.core;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;

import java.util.List;

import com.meldalio.oneapp.payment.api.response.PaymentResponse;
import com.meldalio.oneapp.payment.data.entity.Payment;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import io.reactivex.Single;
import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The payment backend's REST interface.
 */
public interface PaymentApi {

    /**
     * The payment methods the backend offers for an order (a top-up offer, a cart) and purpose.
     */
    @GET("payment/methods")
    Single<List<PaymentMethodDetails>> getPaymentMethods(@Query("orderId") String orderId, @Query("purpose") String purpose);

    /**
     * The payment methods of an upfront payment of a shopping cart.
     */
    @GET("payment/methods")
    Single<List<PaymentMethodDetails>> getUpfrontPaymentMethods(@Query("orderId") String orderId, @Query("purpose") String purpose,
            @Query("cartType") String cartType);

    /**
     * Pays the payment's items (bills, an account's amount) by the given method; paid by link,
     * the link goes to the given e-mail address (null for none).
     */
    @POST("payment/payments")
    Single<PaymentResponse> pay(@Query("method") String method, @Query("email") String email, @Body Payment payment);

    /**
     * The card's 3-D Secure step of a payment that asked for it; the answer is the payment's
     * final status.
     */
    @POST("payment/payments/{id}/threeDs")
    Single<PaymentResponse> authenticateThreeDs(@Path("id") String paymentId);

    /**
     * The bank transfer details (payee, its bank accounts, the reference) of the given bills.
     */
    @GET("payment/bankTransfers")
    Single<List<PaymentWithBankTransfer>> getBankTransferPayments(@Query("billId") List<String> billIds);

    /**
     * Whether the signed-in profile has its PIN set (adding a card asks for it); without a
     * profile id, the signed-in one.
     */
    @GET("profilePin/permissions")
    Single<com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse> checkPinStatus(@Query("profileId") String profileId);

    /**
     * The card processor's client token, which the add-card screen's client is made with.
     */
    @GET("payment/clientToken")
    Single<com.meldalio.oneapp.paymentinterface.data.ClientToken> getClientToken();

    /**
     * Stores a card (by the card processor's one-time reference) among the saved payment methods;
     * the answer is the saved card.
     */
    @POST("payment/cards")
    Single<PaymentMethodDetails> addCard(@Body com.meldalio.oneapp.payment.api.request.PaymentMethodRequest paymentMethodRequest);

    /**
     * The customer's saved payment methods (stored cards); for the subscription service's
     * payments when asked.
     */
    @GET("payment/cards")
    Single<List<PaymentMethodDetails>> getCards(@Query("subscriptionService") boolean subscriptionService);

    /**
     * Removes a saved card.
     */
    @DELETE("payment/cards/{id}")
    Completable deleteCard(@Path("id") String cardId);

    /**
     * Makes a saved payment method the preferred (default) one.
     */
    @PUT("payment/cards/{id}/preferred")
    Completable makePaymentMethodDefault(@Path("id") String cardId);
}
