package app.core;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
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
}
