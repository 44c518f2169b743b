package app.core;

import com.meldalio.oneapp.bannerinterface.CampaignData;
import com.meldalio.oneapp.service.api.response.BenefitResponse;

public interface CampaignApi2 {

    @Json
    @POST("oa-inAppBanner/api/v2/campaigns")
    Deferred<CampaignData> getCampaigns(@Body CampaignRequest campaignRequest,
                                        @Query("natCoKey") String natCoKey,
                                        @Query("serviceNotifications") boolean serviceNotifications);

    @Json
    @POST("oa-inAppBanner/api/v1/campaigns?upSellEnabled=true")
    Deferred<CampaignData> getUpSellCampaigns(@Body CampaignRequest campaignRequest,
                                              @Query("natCoKey") String natCoKey,
                                              @Query("serviceNotifications") boolean serviceNotifications);

    /**
     * Unlike the campaign paths, this path starts with a slash.
     */
    @GET("/cdn/v1/screenBuilder/fetchScreenMeta/{natcokey}")
    Deferred<BenefitResponse> fetchScreenMeta(@Path("natcokey") String natcokey, @Query("benefitId") String benefitId,
                                              @Query("lang") String lang, @Query("tenantId") String tenantId);
}
