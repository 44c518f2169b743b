/*
 * Concrete interactor that adds nothing to BaseBannerInteractor; it only fixes the presenter type
 * to BannerPresenter.
 */
package app.core;

public final class BannerInteractorImpl extends BaseBannerInteractor<BannerMvp.BannerPresenter> implements BannerMvp.BannerInteractor {
    public BannerInteractorImpl(final CampaignBannerManager campaignBannerManager, final ProfileService profileService) {
        super(campaignBannerManager, profileService);
    }
}
