package app.core;

/**
 * The subscription states of a service as the screens and analytics name them.
 */
public enum SubscriptionStatus {
    ACTIVE("active"),
    SCHEDULED_FOR_FREEZE("scheduledForFreeze"),
    SUSPENDED("suspended"),
    FROZEN("frozen"),
    BEING_DELIVERED("beingDelivered"),
    UNKNOWN("unknown");

    private final String subscriptionServiceStatusName;

    SubscriptionStatus(String subscriptionServiceStatusName) {
        this.subscriptionServiceStatusName = subscriptionServiceStatusName;
    }

    public String getSubscriptionServiceStatusName() {
        return subscriptionServiceStatusName;
    }
}
