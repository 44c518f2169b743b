/*
 * Retrofit declarations of the top-up backend's endpoints, covering offers, paged history and the
 * detail, contact and payment of each history entry, history deletion, recurring top-ups, expiring
 * products and contact search. Every call returns a reactive Single except removeTopUp, which
 * returns a Completable. Refresh flags and filters travel as query parameters, and ids travel as
 * path segments.
 */
package app.core;

import com.meldalio.oneapp.topup.data.entity.recurring.RecurringTopUp;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The top-up backend's REST interface of the landing, history and recurring top-ups; refresh asks
 * the backend for fresh data.
 */
public interface TopUpApiInterface {

    @GET("topup/products/{productId}/offers")
    Single<List<TopUpOffer>> getProducts(@Path("productId") String productId, @Query("refresh") boolean refresh);

    /**
     * Page, refresh and both filters are sent as query parameters. recurring and oneTime are sent
     * independently of each other.
     */
    @GET("topup/history")
    Single<HistoryPage> getTopUpHistory(@Query("page") int page, @Query("refresh") boolean refresh,
            @Query("recurring") boolean recurring, @Query("oneTime") boolean oneTime);

    @GET("topup/history/{id}")
    Single<TopUpContact> getTopUpDetails(@Path("id") String id);

    @GET("topup/history/{id}/contact")
    Single<TopUpHistoryContact> getHistoryContact(@Path("id") String id);

    @GET("topup/history/{id}/payment")
    Single<WalletTopUp> getWalletTopUp(@Path("id") String id);

    /**
     * Deletion is sent as a POST with the request in the body, and the response is read back as
     * the same request type.
     */
    @POST("topup/history/delete")
    Single<TopUpDeleteRequest> submitDeleteRequest(@Body TopUpDeleteRequest deleteRequest);

    @GET("topup/recurring")
    Single<List<RecurringTopUp>> getRecurringTopUps(@Query("refresh") boolean refresh);

    /**
     * Only success or failure is observed; any response body is ignored.
     */
    @DELETE("topup/recurring/{id}")
    Completable removeTopUp(@Path("id") String id);

    @GET("topup/expiring")
    Single<List<ExpiringProduct>> getExpiringProducts(@Query("refresh") boolean refresh);

    @GET("topup/contacts")
    Single<List<Contact>> getContacts(@Query("query") String query);
}
