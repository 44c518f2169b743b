package app.core;

/** The body of BannerApi's offer-upgrade call that sends it, made from the upgrade request. */
public class UpgradeSubmission {

    private final UpgradeRequest request;

    public UpgradeSubmission(UpgradeRequest request) {
        this.request = request;
    }
}
