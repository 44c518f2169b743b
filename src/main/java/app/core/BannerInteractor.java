/*
 * Interactor for generic banners that takes all its behaviour from BaseBannerInteractor, built
 * from a campaign manager and a profile service; performCampaignAction does nothing with its
 * banner and action.
 */
package app.core;

import com.meldalio.oneapp.bannerinterface.Banner;

public final class BannerInteractor extends BaseBannerInteractor<GenericBannerContracts.Presenter> implements GenericBannerContracts.Interactor {

    public BannerInteractor(CampaignBannerManager campaignBannerManager, ProfileService profileService) {
        super(campaignBannerManager, profileService);
    }

    @Override
    public final void performCampaignAction(Banner campaignBanner, String action) {

    }
}
