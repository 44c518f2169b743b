package app.core;

/**
 * Clears the banner cache; it runs after the delete request.
 */
final class ClearCacheAction implements RxAction {
    private final CampaignBannerManager repository;

    public ClearCacheAction(CampaignBannerManager campaignBannerManager) {
        this.repository = campaignBannerManager;
    }

    @Override
    public final void run() {
        this.repository.clearBannerCache();
    }
}
