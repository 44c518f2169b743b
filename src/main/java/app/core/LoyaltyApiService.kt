/*
 * Binds LoyaltyApi to the factory's base URL through ApiClient and adds a static helper that
 * fetches loyalty history.
 */
package app.core

import com.meldalio.oneapp.loyalty.data.LoyaltyHistoryWrapper
import io.reactivex.Single

class LoyaltyApiService(factory: ApiClientFactory, apiResponseHandler: RemoteApi.ApiResponseHandler) : ApiClient<LoyaltyApi>(factory, apiResponseHandler, factory.baseUrl, LoyaltyApi::class.java){

    companion object{
        @JvmStatic
        fun fetchHistory(service: LoyaltyApiService, loyaltyMemberId: String, page: Int): Single<LoyaltyHistoryWrapper> {
            // The page size is fixed at 20, so both page and size are always sent.
            return service.apiInterface.getLoyaltyHistory(loyaltyMemberId, page, 20)
        }
    }
}
