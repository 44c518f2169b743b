package app.core;

import com.meldalio.oneapp.bannerinterface.CampaignData;

public interface CampaignApi {

    /**
     * natCoKey is taken from the environment, and upSellEnabled is always true because it is fixed
     * in the path.
     */
    @CampaignEndpoint
    @POST("oa-inAppBanner/api/v2/campaigns?upSellEnabled=true")
    Deferred<CampaignData> getCampaigns(@Body CampaignRequest campaignRequest,
                                        @Query("natCoKey") String overridenNatKey,
                                        @Query("serviceNotifications") boolean serviceNotifications,
                                        @Query("isFabEnabled") boolean isFabEnabled);
}
