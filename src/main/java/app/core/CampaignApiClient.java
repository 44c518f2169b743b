package app.core;

import com.meldalio.oneapp.bannerinterface.CampaignData;
import com.meldalio.oneapp.service.api.response.BenefitResponse;
import io.reactivex.Single;

/**
 * Concrete implementation of ApiClient, which offer the access
 * to InAppBannerApi service.
 *
 * @see InAppBannerApi
 */
public final class CampaignApiClient extends ApiClient<InAppBannerApi> {

    /**
     * @param apiClientFactory factory providing the client configuration
     * @param responseHandler  handler for api responses
     */
    public CampaignApiClient(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler) {
        super(apiClientFactory,
              responseHandler,
              apiClientFactory.getApiBaseUrl(),
              InAppBannerApi.class);
    }

    /**
     * @param campaignRequest request object
     * @return Deferred as result of backend request
     */
    public final Single<CampaignData> fetchCampaignsWithNotifications(CampaignRequest campaignRequest, boolean serviceNotifications) {
        // Uses the v1 up-sell endpoint, not the v2 one used by fetchCampaigns.
        return apiInterface.getUpSellCampaigns(campaignRequest, mEnvironment.getNatCoKey(), serviceNotifications);
    }

    /**
     * @param campaignRequest request object
     * @return Deferred as result of backend request
     */
    public final Single<CampaignData> fetchCampaigns(final CampaignRequest campaignRequest) {
        // Always sends serviceNotifications as false against the v2 endpoint.
        return apiInterface.getCampaigns(campaignRequest, mEnvironment.getNatCoKey(), false);
    }

    /**
     * @param benefitId Benefit Id get from back end
     * @param lang      Language
     * @param tenantId  Tenant id
     * @return Deferred as result of backend request
     */
    public final Single<BenefitResponse> fetchBenefits(String benefitId, String lang, String tenantId) {
        // Keyed by the CDN NatCo key, not the one used for campaigns.
        return apiInterface.fetchScreenMeta(mEnvironment.getCdnNatCoKey(), benefitId, lang, tenantId);
    }

}
