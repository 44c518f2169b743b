/*
 * RxJava BiFunction that merges two CampaignData values, the regular and the fmc campaign data,
 * into one through CampaignBannerManager.combineCampaignData, keeping the argument order
 * unchanged.
 */
package app.core;

import io.reactivex.functions.BiFunction;

import com.meldalio.oneapp.bannerinterface.CampaignData;

final class CampaignDataCombiner implements BiFunction {
    public static final CampaignDataCombiner INSTANCE = new CampaignDataCombiner();

    public CampaignDataCombiner() {
    }

    @Override
    public final Object apply(Object campaignData, Object fmcCampaignData) {
        return CampaignBannerManager.combineCampaignData((CampaignData) campaignData, (CampaignData) fmcCampaignData);
    }
}
