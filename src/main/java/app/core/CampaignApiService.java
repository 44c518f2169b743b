/*
 * Retrofit client for CampaignApi on the campaign base URL; each fetch adds the environment's
 * natCo key as a query parameter.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.bannerinterface.CampaignData;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.plugins.RxJavaPlugins;

public final class CampaignApiService extends ApiClient<CampaignApi> {
    public CampaignApiService(final ApiClientFactory apiClientFactory, final RemoteApi.ApiResponseHandler responseHandler) {
        super(apiClientFactory, responseHandler, apiClientFactory.getCampaignBaseUrl(), CampaignApi.class);
    }

    /**
     * Any error from the request is replaced by the CampaignData that CampaignDataInitializer
     * builds. Subscribers therefore always receive a success, and a failed call looks like a
     * normal response to them.
     */
    public final Single<CampaignData> fetchCampaigns(final Object campaignRequest, final boolean serviceNotifications, final boolean fabEnabled) {
        Single request = this.apiInterface.getCampaigns(campaignRequest, this.mEnvironment.getNatCoKey(), serviceNotifications, fabEnabled);
        CampaignDataInitializer fallback = CampaignDataInitializer.INSTANCE;
        ObjectHelper.requireNonNull(fallback, "resumeFunction is null");
        SingleOnErrorReturn withFallback = new SingleOnErrorReturn<>(request, fallback, null);
        return RxJavaPlugins.onAssembly(withFallback);
    }
}
