/*
 * Retrofit declaration of the banner backend's endpoints: campaign fetches, campaign action posts,
 * and offer dashboard, details, eligibility, order and lead-generation calls. Each method returns
 * an RxJava Single or Completable, so no request is sent until it is subscribed. The campaign and
 * dashboard reads and the order and lead-generation posts all use the same "banners" name in their
 * cache annotations.
 */
package app.core;

import com.meldalio.oneapp.bannerinterface.CampaignData;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import io.reactivex.Completable;

@Api
public interface BannerApi {

    @Cache(name = "banners")
    @CampaignEndpoint
    @Headers("Cache-Control: no-cache")
    @POST("banners")
    Single<CampaignData> getCampaigns(@Body Object request);

    @Cache(name = "banners")
    @CampaignEndpoint
    @POST("banners")
    @CacheablePost
    Single<CampaignData> getCampaignsCached(@Body Object request);

    @POST("campaignActions")
    Completable postCampaignAction(@Body BannerActionRequest action);

    @GET("dashboard/magenta")
    Single<MagentaDashboard> getMagentaDashboard();

    @Cache(name = "banners")
    @GET("dashboard/magenta")
    @Headers("Cache-Control: no-cache")
    Single<MagentaDashboard> getMagentaDashboardUncached();

    /**
     * Retrofit substitutes productOfferId into the path segment and URL-encodes it by default.
     */
    @GET("magenta/details/{productOfferId}")
    Single<MagentaOfferDetailResponse> getMagentaOfferDetails(@Path("productOfferId") String productOfferId);

    @POST("magenta/eligibility?newMagenta=true")
    Single<EligibilityResponse> getMagentaEligibility(@Body UpgradeRequest upgradeRequest);

    @CacheEvict(name = "banners")
    @POST("magenta/generateOrder")
    Completable generateMagentaOrder(@Body UpgradeSubmission finalUpgradeSubmission);

    @CacheEvict(name = "banners")
    @POST("magenta/leadgeneration")
    Single<MagentaUpgradeRequestResponse> submitLeadGeneration(@Body UpgradeDraft upgradeDraft);
}
