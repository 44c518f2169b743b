package app.core

import com.meldalio.oneapp.loyalty.data.LoyaltyHistoryWrapper
import app.core.mun

class LoyaltyApiService(factory: ApiClientFactory, apiResponseHandler: ApiResponseHandler) : ApiClient<LoyaltyApi>(factory, apiResponseHandler, factory.retrofit, LoyaltyApi::class.java){

    companion object{
        @JvmStatic
        fun fetchHistory(service: LoyaltyApiService, loyaltyMemberId: String, page: Int): mun<LoyaltyHistoryWrapper> {
            // History is always requested 20 entries per page, and page is passed through
            // unchanged.
            return service.apiInterface.getLoyaltyHistory(loyaltyMemberId, page, 20)
        }
    }
}
