/*
 * Retrofit declaration of the billing backend, where each method returns an RxJava Single or
 * Completable. Paths are relative to the base URL that BillRepository builds this interface with.
 * Several endpoints come in pairs on the same path, with one variant adding a Cache-Control:
 * no-cache header; BillRepository chooses between them by its bypassCache flag. Every @Cache here
 * uses the name "bills", and the only @CacheEvict on that name sits on the e-bill notification
 * update.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.BalanceAccountResponse;
import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.BillingAccountInfoRequest;
import com.meldalio.oneapp.billing.data.entity.BillingAccountsAndAmount;
import com.meldalio.oneapp.billing.data.entity.BillingMonth;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.billing.data.entity.bill.BillingAccounts;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse;
import com.meldalio.oneapp.billing.data.entity.bill.PaidBill;
import com.meldalio.oneapp.billing.data.entity.bill.UnpaidBillsSummary;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOptions;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillSummary;
import com.meldalio.oneapp.core.data.entity.Pin;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;


@Api
public interface BillingApi {
    /**
     * Same path as getProcessingBills but with a no-cache header; this is the variant taken when
     * the cache is bypassed.
     */
    @GET("customerBills/processing")
    @Cache(name = "bills")
    @Headers("Cache-Control: no-cache")
    Single<List<Bill>> getBills();

    @GET("customerBills/processing")
    @Cache(name = "bills")
    Single<List<Bill>> getProcessingBills();

    @POST("billingAccounts/{billingAccountId}/ebill/notifications")
    @CacheEvict(name = "bills")
    Completable updateEbillNotifications(@Path("billingAccountId") String billingAccountId, @Body List<EbillNotificationOption> notificationOptions);

    @GET("ebill/summary")
    @Cache(name = "bills")
    Single<EbillSummary> getEbillSummary();

    @GET("billingMonths/{customerId}/")
    @Cache(name = "bills")
    Single<List<BillingMonth>> getCustomerBillingMonths(@Path("customerId") String customerId, @Query("monthCount") int monthCount);

    @GET("customerBills/unpaid/summary/")
    @Cache(name = "bills")
    @Headers("Cache-Control: no-cache")
    Single<UnpaidBillsSummary> getUnpaidBillsSummaryNoCache();

    /**
     * Shares the balanceCentric POST path with getBalanceCentricSummary. The same kind of request
     * body is read back as BillingAccountInfo here and as UnpaidBillsSummary there.
     */
    @POST("billingAccounts/balanceCentric")
    @Cache(name = "bills")
    @Headers("Cache-Control: no-cache")
    Single<BillingAccountInfo> getBalanceCentricAccountInfo(@Body BillingAccountInfoRequest billingAccountInfoRequest);

    @GET("customerBills/{customerId}/unpaid/")
    @Cache(name = "bills")
    @Headers("Cache-Control: no-cache")
    Single<List<UnpaidBill>> getUnpaidBillsByCustomerNoCache(@Path("customerId") String customerId);

    @GET("billingMonths/{customerId}/")
    @Cache(name = "bills")
    @Headers("Cache-Control: no-cache")
    Single<List<BillingMonth>> getCustomerBillingMonthsUncached(@Path("customerId") String customerId, @Query("monthCount") int monthCount);

    @GET("customerBills/unpaid")
    @Cache(name = "bills")
    @Headers("Cache-Control: no-cache")
    Single<List<UnpaidBill>> getUnpaidBillsNoCache();

    @GET("customerBills/paid/{year}/{month}/")
    @Cache(name = "bills")
    Single<List<PaidBill>> getPaidBills(@Path("year") int year, @Path("month") int month);

    @POST("billingAccounts/balanceCentric")
    @Cache(name = "bills")
    @Headers("Cache-Control: no-cache")
    Single<UnpaidBillsSummary> getBalanceCentricSummary(@Body BillingAccountInfoRequest billingAccountInfoRequest);

    /**
     * With an id in the path this returns that account's paid bills. The bare billingAccounts/
     * path serves the account lists further down.
     */
    @GET("billingAccounts/{id}/")
    @Cache(name = "bills")
    Single<List<PaidBill>> getAccountPaidBills(@Path("id") String id);

    @GET("customerBills/balanceCentric/{billingAccountID}")
    @Headers("Cache-Control: no-cache")
    Single<BalanceAccountResponse> getBalanceCentricResponse(@Path("billingAccountID") String billingAccountId, @Query("pastMonths") int pastMonths);

    /**
     * page and size are forwarded unchanged as query parameters.
     */
    @GET("customerBills/itemizedBill/{billId}")
    @Cache(name = "bills")
    @Headers("Cache-Control: no-cache")
    Single<ItemizedBillResponse> getItemizedBill(@Path("billId") String billId, @Query("page") int page, @Query("size") int size);

    /**
     * Checks the one-time password of a PIN request (its context, identifier and otp); the PIN
     * comes back with the nonce that the protected call then carries. A wrong password is refused
     * with 422 and a message.
     */
    @POST("otp/")
    Single<Pin> verifyOtp(@Body Pin pin);

    /**
     * Shares its path with getBillingAccountsList; only this variant adds the no-cache header.
     */
    @GET("billingAccounts/")
    @Cache(name = "bills")
    @Headers("Cache-Control: no-cache")
    Single<List<BillingAccountsAndAmount>> getBillingAccounts(@Query("showAllBills") boolean showAllBills);

    @GET("customerBills/unpaid/summary/")
    @Cache(name = "bills")
    Single<UnpaidBillsSummary> getUnpaidSummary();

    @GET("billingMonths/")
    @Cache(name = "bills")
    @Headers("Cache-Control: no-cache")
    Single<List<BillingMonth>> getBillingMonthsNoCache(@Query("monthCount") int monthCount);

    @GET("customerBills/paid")
    @Cache(name = "bills")
    @Headers("Cache-Control: no-cache")
    Single<List<PaidBill>> getPaidBillsByProduct(@Query("productId") String productId);

    @GET("customerBills/{customerId}/paid/{year}/{month}/")
    @Cache(name = "bills")
    Single<List<PaidBill>> getCustomerPaidBills(@Path("customerId") String customerId, @Path("year") int year, @Path("month") int month);

    @GET("customerBills/{billId}/")
    @Cache(name = "bills", value = "bill_details")
    Single<DetailedBill> getBillDetails(@Path("billId") String billId, @Query("payForSomeoneElse") boolean payForSomeoneElse);

    /**
     * The only path here with a v2 prefix.
     */
    @GET("v2/billingAccounts/summaries")
    @Cache(name = "bills")
    Single<BillingAccounts> getBillingAccountsSummaries(@Query("fetchAllWithNotificationOptions") boolean fetchAllWithNotificationOptions);

    @GET("customerBills/unpaid")
    @Cache(name = "bills")
    Single<List<UnpaidBill>> getUnpaidBills();

    @GET("billingMonths/")
    @Cache(name = "bills")
    Single<List<BillingMonth>> getBillingMonths(@Query("monthCount") int monthCount);

    @GET("customerBills/{customerId}/unpaid/")
    @Cache(name = "bills")
    Single<List<UnpaidBill>> getUnpaidBillsByCustomer(@Path("customerId") String customerId);

    @GET("billingAccounts/{billingAccountId}/ebill/notificationOptions")
    @Cache(name = "bills")
    Single<EbillNotificationOptions> getEbillNotificationOptions(@Path("billingAccountId") String billingAccountId, @Query("billingAccountName") String billingAccountName);

    @GET("billingAccounts/")
    @Cache(name = "bills")
    Single<List<BillingAccountsAndAmount>> getBillingAccountsList(@Query("showAllBills") boolean showAllBills);

    @GET("ebill/summary")
    @Headers("Cache-Control: no-cache")
    @Cache(name = "bills")
    Single<EbillSummary> getEbillSummaryNoCache();
}
