package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * Response of ManageServicesApi.getValueAddedService (and its variants): one value-added service
 * of a product, its id, name and type (e.g. "callBarring"), its state ("active"/"inactive"),
 * whether it is read-only, and a pending change ("activate", "deactivate" or "change") if any;
 * read with its details (getValueAddedService), also its settings (its child services, e.g. the
 * forwardings of call forwarding).
 */
public class ValueAddedService {

    private String id;
    private String name;
    private String type;
    private String state;
    private boolean readonly;
    private String pendingState;
    private java.util.List<com.meldalio.oneapp.service.data.entities.vas.VasService> services;
    private java.util.List<String> limitValues;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The child services; never null. */
    public java.util.List<com.meldalio.oneapp.service.data.entities.vas.VasService> getServices() {
        return services != null ? services : new java.util.ArrayList<>();
    }

    /** The limits a service with a limit offers (the roaming limit's amounts, "noLimit" among them). */
    public java.util.List<String> getLimitValues() {
        return limitValues;
    }

    public String getType() {
        return type;
    }

    public boolean isActive() {
        return "active".equalsIgnoreCase(state);
    }

    public boolean isReadonly() {
        return readonly;
    }

    public boolean isPendingActive() {
        return "activate".equalsIgnoreCase(pendingState);
    }

    public boolean isPendingInActive() {
        return "deactivate".equalsIgnoreCase(pendingState);
    }

    public boolean isPendingChange() {
        return "change".equalsIgnoreCase(pendingState);
    }

    public boolean isPending() {
        return pendingState != null && !pendingState.isEmpty();
    }
}
