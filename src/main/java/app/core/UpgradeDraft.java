package app.core;

/** The body of BannerApi's offer-upgrade call that sends it, made from the upgrade request. */
public class UpgradeDraft extends UpgradeBase {

    private final UpgradeRequest request;

    public UpgradeDraft(UpgradeRequest request) {
        this.request = request;
    }

    private String serviceName;
    private final java.util.List<ServiceEntry> services = new java.util.ArrayList<>();

    /** The contact (the service's number) that the lead names. */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /** A service of the lead, with the alternate offer chosen for it (or none). */
    public void addServices(String serviceId, String productOfferId) {
        services.add(new ServiceEntry(serviceId, productOfferId));
    }

    /** A service that an order or a lead names, with the offer (or name) that goes with it. */
    public static final class ServiceEntry {
        final String id;
        final String value;

        ServiceEntry(String id, String value) {
            this.id = id;
            this.value = value;
        }
    }
}
