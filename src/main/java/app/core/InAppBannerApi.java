/*
 * Retrofit calls of the in-app banner service, each an RxJava Single. Two POSTs send a campaign
 * request and give back campaign data, and a GET fetches a benefit's screen metadata. The GET's
 * leading slash makes Retrofit resolve it from the host's root, dropping any path of the base URL.
 */
package app.core;

import com.meldalio.oneapp.bannerinterface.CampaignData;
import com.meldalio.oneapp.service.api.response.BenefitResponse;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InAppBannerApi {

    @Json
    @POST("oa-inAppBanner/api/v2/campaigns")
    Single<CampaignData> getCampaigns(@Body CampaignRequest campaignRequest,
                                        @Query("natCoKey") String natCoKey,
                                        @Query("serviceNotifications") boolean serviceNotifications);

    /**
     * The path already holds upSellEnabled=true, and Retrofit appends natCoKey and
     * serviceNotifications after it.
     */
    @Json
    @POST("oa-inAppBanner/api/v1/campaigns?upSellEnabled=true")
    Single<CampaignData> getUpSellCampaigns(@Body CampaignRequest campaignRequest,
                                              @Query("natCoKey") String natCoKey,
                                              @Query("serviceNotifications") boolean serviceNotifications);

    /**
     * Unlike the campaign paths, this path starts with a slash.
     */
    @GET("/cdn/v1/screenBuilder/fetchScreenMeta/{natcokey}")
    Single<BenefitResponse> fetchScreenMeta(@Path("natcokey") String natcokey, @Query("benefitId") String benefitId,
                                              @Query("lang") String lang, @Query("tenantId") String tenantId);
}
