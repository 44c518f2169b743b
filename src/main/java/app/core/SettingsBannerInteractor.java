/*
 * Settings interactor whose behaviour comes entirely from BaseBannerInteractor with the campaign
 * manager and the profile service.
 */
package app.core;

public final class SettingsBannerInteractor extends BaseBannerInteractor<SettingsContracts.SettingsPresenter> implements SettingsContracts.SettingsInteractor {

    public SettingsBannerInteractor(CampaignBannerManager campaignBannerManager, ProfileService profileService) {
        super(campaignBannerManager, profileService);
    }

}
