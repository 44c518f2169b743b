package app.core;

/** The body of BannerApi's offer-upgrade call that sends it, made from the upgrade request. */
public class UpgradeDraft {

    private final UpgradeRequest request;

    public UpgradeDraft(UpgradeRequest request) {
        this.request = request;
    }
}
