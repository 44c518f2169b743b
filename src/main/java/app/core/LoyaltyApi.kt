/*
 * Declares the loyalty REST endpoints as a Retrofit interface, each returning an RxJava Single
 * that emits one parsed wrapper or an error. Overview and balance take the party id as a query
 * parameter, while points and history put the member id in the path. History is paged, and
 * Retrofit omits page or size when either is null.
 */
package app.core

import com.meldalio.oneapp.loyalty.data.LoyaltyHistoryWrapper
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyWrapper
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@Api
interface LoyaltyApi {

    @GET("loyaltyOverview")
    fun getLoyaltyOverview(
        @Query("partyId")
        partyId : String
    ): Single<LoyaltyWrapper>

    @GET("loyaltyPoints/balance")
    fun getLoyaltyBalance(
        @Query("partyId")
        partyId : String
    ): Single<LoyaltyWrapper>

    @GET("loyaltyPoints/{loyaltyMemberId}")
    fun getLoyaltyPoints(
        @Path("loyaltyMemberId")
        loyaltyMemberId : String,
        @Query("paymentId")
        paymentId: String,
        @Query("paymentType")
        paymentType: String
    ): Single<LoyaltyPointsWrapper>

    @GET("loyaltyHistory/{loyaltyMemberId}")
    fun getLoyaltyHistory(
        @Path("loyaltyMemberId")
        loyaltyMemberId : String,
        @Query("page")
        page: Int?,
        @Query("size")
        size: Int?
    ): Single<LoyaltyHistoryWrapper>

}
