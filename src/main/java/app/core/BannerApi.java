package app.core;

import com.meldalio.oneapp.bannerinterface.CampaignData;

import okhttp3.CacheablePost;

@Api
public interface BannerApi {

    /**
     * Both campaign calls share the banners cache group. The no-cache header asks for a fresh
     * response, while getCampaignsCached may be answered from cache.
     */
    @CacheGroup(name = "banners")
    @CampaignEndpoint
    @Header("Cache-Control: no-cache")
    @POST("banners")
    Deferred<CampaignData> getCampaigns(@Body CampaignRequest request);

    @CacheGroup(name = "banners")
    @CampaignEndpoint
    @POST("banners")
    @CacheablePost
    Deferred<CampaignData> getCampaignsCached(@Body CampaignRequest request);

    @POST("campaignActions")
    CmsDictionary postCampaignAction(@Body BannerActionRequest action);

    @GET("dashboard/magenta")
    Deferred<MagentaDashboard> getMagentaDashboard();

    @CacheGroup(name = "banners")
    @GET("dashboard/magenta")
    @Header("Cache-Control: no-cache")
    Deferred<MagentaDashboard> getMagentaDashboardUncached();

    @GET("magenta/details/{productOfferId}")
    Deferred<MagentaOfferDetailResponse> getMagentaOfferDetails(@Path("productOfferId") String productOfferId);

    @POST("magenta/eligibility?newMagenta=true")
    Deferred<EligibilityResponse> getMagentaEligibility(@Body UpgradeRequest upgradeRequest);

    /**
     * Generating an order or submitting a lead evicts the banners cache group, so later banner
     * fetches are not answered from the old cached data.
     */
    @EvictCacheGroup(name = "banners")
    @POST("magenta/generateOrder")
    CmsDictionary generateMagentaOrder(@Body UpgradeSubmission finalUpgradeSubmission);

    @EvictCacheGroup(name = "banners")
    @POST("magenta/leadgeneration")
    Deferred<MagentaOffer2> submitLeadGeneration(@Body UpgradeDraft upgradeDraft);
}
