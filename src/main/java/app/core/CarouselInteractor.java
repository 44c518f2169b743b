/*
 * Carousel interactor whose behaviour comes entirely from BaseBannerInteractor, built from the
 * campaign manager and the profile service.
 */
package app.core;

public final class CarouselInteractor extends BaseBannerInteractor<CarouselContracts.Presenter> implements CarouselContracts.Interactor {

    public CarouselInteractor(CampaignBannerManager campaignBannerManager, ProfileService profileService) {
        super(campaignBannerManager, profileService);
    }
}
