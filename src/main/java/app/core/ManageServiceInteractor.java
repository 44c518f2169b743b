/*
 * Manage service interactor; all of its behaviour comes from BaseBannerInteractor with the
 * campaign manager and the profile service.
 */
package app.core;

public final class ManageServiceInteractor extends BaseBannerInteractor<ManageServiceContracts.Presenter> implements ManageServiceContracts.Interactor {

    public ManageServiceInteractor(CampaignBannerManager campaignBannerManager, ProfileService profileService) {
        super(campaignBannerManager, profileService);
    }
}
