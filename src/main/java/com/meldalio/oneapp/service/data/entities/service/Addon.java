package com.meldalio.oneapp.service.data.entities.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.core.R;

/**
 * An add-on of a product (ManageServicesApi.getAddon, and in the add-on groups of the add-on
 * lists): its offer id and name, its state, the state it is moving to and the actions the customer
 * may take on it.
 */
public class Addon implements Serializable {

    private String id;
    private String name;
    private String description;
    private Status status;
    private NewStatus newStatus;
    private List<Action> actions;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Status getStatus() {
        return status;
    }

    public NewStatus getNewStatus() {
        return newStatus;
    }

    public boolean hasStatus(Status wanted) {
        return status == wanted;
    }

    /** An add-on without actions counts as having the EMPTY action. */
    public boolean hasAction(Action action) {
        if (actions == null || actions.isEmpty()) {
            return action == Action.EMPTY;
        }
        return actions.contains(action);
    }

    public enum Status {
        @SerializedName("active") ACTIVE,
        @SerializedName("inactive") INACTIVE,
        @SerializedName("ordered") ORDERED
    }

    /** The state the add-on moves to, with the text that names it. */
    public enum NewStatus {
        @SerializedName("available") AVAILABLE(R.string.addon_status_available),
        @SerializedName("active") ACTIVE(R.string.addon_status_active),
        @SerializedName("pendingActive") PENDING_ACTIVE(R.string.addon_status_pending_active),
        @SerializedName("pendingInactive") PENDING_INACTIVE(R.string.addon_status_pending_inactive);

        private final int statusName;

        NewStatus(int statusName) {
            this.statusName = statusName;
        }

        public int getStatusName() {
            return statusName;
        }
    }

    public enum Action {
        @SerializedName("activate") ACTIVATE,
        @SerializedName("deactivate") DEACTIVATE,
        @SerializedName("disabled") DISABLED,
        @SerializedName("empty") EMPTY
    }
}
