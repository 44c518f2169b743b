/*
 * Maps any error of a campaign request to empty campaign data, so a stream using it as its error
 * fallback emits data instead of failing.
 */
package app.core;

import com.meldalio.oneapp.bannerinterface.CampaignData;

import io.reactivex.functions.Function;

/** A failed campaign request gives empty campaign data. */
final class EmptyCampaignDataFallback implements Function<Throwable, CampaignData> {
    static final EmptyCampaignDataFallback INSTANCE = new EmptyCampaignDataFallback();

    @Override
    public CampaignData apply(Throwable error) {
        return CampaignBannerManager.createEmptyCampaignData();
    }
}
