package app.core;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The loyalty back end as its callers read it: a user's points balance (by MSISDN or party id)
 * and whether the user may take part in seamless connectivity.
 */
public class LoyaltyRepository extends ApiClient<LoyaltyRepository.Endpoints> {

    /** The loyalty calls of the back end. */
    public interface Endpoints {
        @GET("loyaltyPoints/balance")
        Single<Balance> getLoyaltyBalance(@Query("partyId") String partyId);

        @GET("loyaltyPoints/seamlessConnectivity/eligibility")
        Single<Boolean> checkEligibility();
    }

    /** A points balance. */
    public static class Balance {
        @SerializedName("points")
        private long points;
        @SerializedName("currencyCode")
        private String currencyCode;

        public long getPoints() {
            return points;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }
    }

    public LoyaltyRepository(ApiClientFactory environment, RemoteApi.ApiResponseHandler responseHandler) {
        super(environment, responseHandler, environment.getBaseUrl(), Endpoints.class);
    }

    /** The points balance of the party (the service's MSISDN or the customer's party id). */
    public Single<Balance> loyaltyBalance(String partyId) {
        return apiInterface.getLoyaltyBalance(partyId);
    }

    /** Whether the signed-in user may use seamless connectivity. */
    public Single<Boolean> checkEligibility() {
        return apiInterface.checkEligibility();
    }
}
