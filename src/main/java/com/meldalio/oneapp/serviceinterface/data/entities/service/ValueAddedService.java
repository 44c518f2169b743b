package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * Response of ManageServicesApi.getValueAddedService (and its variants): one value-added service
 * of a product, its id, name and type (e.g. "callBarring"), its state ("active"/"inactive"),
 * whether it is read-only, and a pending change ("activate", "deactivate" or "change") if any.
 */
public class ValueAddedService {

    private String id;
    private String name;
    private String type;
    private String state;
    private boolean readonly;
    private String pendingState;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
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
