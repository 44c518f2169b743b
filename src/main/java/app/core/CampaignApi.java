/*
 * Retrofit declaration of a single campaign fetch: a POST whose body is the request, with
 * natCoKey, serviceNotifications and isFabEnabled query parameters added after the fixed
 * upSellEnabled=true.
 */
package app.core;

import com.meldalio.oneapp.bannerinterface.CampaignData;
import io.reactivex.Single;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Query;

public interface CampaignApi {

    @CampaignEndpoint
    @POST("oa-inAppBanner/api/v2/campaigns?upSellEnabled=true")
    Single<CampaignData> getCampaigns(@Body Object campaignRequest,
                                        @Query("natCoKey") String overridenNatKey,
                                        @Query("serviceNotifications") boolean serviceNotifications,
                                        @Query("isFabEnabled") boolean isFabEnabled);
}
