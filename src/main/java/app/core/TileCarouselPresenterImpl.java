/*
 * Tile interactor whose behaviour comes entirely from BaseBannerInteractor, built from the
 * campaign manager and the profile service.
 */
package app.core;

public final class TileCarouselPresenterImpl extends BaseBannerInteractor<TileContracts.Presenter> implements TileContracts.Interactor {

    public TileCarouselPresenterImpl(CampaignBannerManager campaignBannerManager, ProfileService profileService) {
        super(campaignBannerManager, profileService);
    }
}
