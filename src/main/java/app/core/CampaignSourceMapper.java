/*
 * RxJava mapping step that turns each CampaignSource into the result of
 * CampaignBannerManager.loadCampaignData, using the manager and refresh flag fixed at
 * construction, so one mapper applies the same refresh choice to every source.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.core.data.cms.ICampaignSettings;

final class CampaignSourceMapper implements Function {
    private final CampaignBannerManager campaignBannerManager;
    private final boolean refresh;

    public CampaignSourceMapper(CampaignBannerManager campaignBannerManager1, boolean flag) {
        campaignBannerManager = campaignBannerManager1;
        refresh = flag;
    }

    @Override
    public final Object apply(Object campaignSource) {
        return CampaignBannerManager.loadCampaignData(campaignBannerManager, refresh, (ICampaignSettings.CampaignSource)campaignSource);
    }
}
