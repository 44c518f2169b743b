package app.core;

/** The body of BannerApi's offer-upgrade call that sends it, made from the upgrade request. */
public class UpgradeSubmission extends UpgradeBase {

    private final UpgradeRequest request;

    public UpgradeSubmission(UpgradeRequest request) {
        this.request = request;
        if (request != null && request.getCharacteristics() != null) {
            characteristics = new java.util.ArrayList<>(request.getCharacteristics());
        }
    }

    private java.util.List<com.google.gson.JsonObject> characteristics;
    private final java.util.List<UpgradeDraft.ServiceEntry> services = new java.util.ArrayList<>();

    /** The order sends the services one by one instead of the new offer's characteristics. */
    public void clearCharacteristics() {
        characteristics = null;
    }

    public void addServices(String serviceName, String serviceId) {
        services.add(new UpgradeDraft.ServiceEntry(serviceId, serviceName));
    }
}
