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
    private OfferingAction offeringAction;
    private boolean enableScheduledDeactivation;
    private List<Plan> plans;
    private Plan currentPlan;
    private com.meldalio.oneapp.core.data.entity.Price price;
    private app.core.ActivationType activationType;
    private app.core.BillingPeriod billingPeriod;
    private String shortDescription;
    private String validUntil;
    private PriceDescription priceDescription;
    private Long loyaltyPoints;
    private RecurringChargePeriod recurringChargePeriod;
    private Integer recurringChargeDuration;
    private String termsAndConditionsUrl;
    private Boolean enableForActivation;
    private List<String> tags;
    private ConsumptionValues consumptionValues;

    /** The offer's price; none (null) for an add-on without one. */
    public com.meldalio.oneapp.core.data.entity.Price getPrice() {
        return price;
    }

    public app.core.ActivationType getActivationType() {
        return activationType;
    }

    public app.core.BillingPeriod getBillingPeriod() {
        return billingPeriod;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    /** The last day of the offer (ISO date), null when it has none. */
    public String getValidUntil() {
        return validUntil;
    }

    public PriceDescription getPriceDescription() {
        return priceDescription;
    }

    /** The loyalty points the offer costs; null for an offer paid in money. */
    public Long getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public RecurringChargePeriod getRecurringChargePeriod() {
        return recurringChargePeriod;
    }

    public Integer getRecurringChargeDuration() {
        return recurringChargeDuration;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    /** An add-on may be activated unless the back end says otherwise. */
    public boolean isEnableForActivation() {
        return enableForActivation == null || enableForActivation;
    }

    public List<String> getTags() {
        return tags;
    }

    public ConsumptionValues getConsumptionValues() {
        return consumptionValues;
    }

    /** A text that stands for the price (e.g. "from 5 EUR"). */
    public static class PriceDescription implements Serializable {
        public String valueLabel;
    }

    public OfferingAction getOfferingAction() {
        return offeringAction;
    }

    public boolean isEnableScheduledDeactivation() {
        return enableScheduledDeactivation;
    }

    /** The plans the add-on is offered in; empty when it has none. */
    public List<Plan> getPlans() {
        return plans == null ? java.util.Collections.emptyList() : plans;
    }

    /** The plan the add-on runs on; null when it has no plans. */
    public Plan getCurrentPlan() {
        return currentPlan;
    }

    /** The label of the deactivation screen's button, by the state the add-on moves to. */
    public int getPrimaryCta() {
        return newStatus == NewStatus.PENDING_TERMINATED ? R.string.service__service_addon__deactivate__cancel_schedule_button
                : enableScheduledDeactivation && newStatus != NewStatus.SUSPENDED ? R.string.service__service_addon__deactivate__schedule_button
                : R.string.service__service_addon__deactivate__button;
    }

    public int getPrimaryCtaForTv() {
        return newStatus == NewStatus.PENDING_TERMINATED ? R.string.service__service_addon__deactivate__cancel_schedule_button
                : R.string.service__service_addon__tv_deactivate__button;
    }

    /** The label of the older layout's button, by the add-on's status. */
    public int getOldPrimaryCta() {
        return R.string.service__service_addon__deactivate__button;
    }

    public int getOldPrimaryCtaForTv() {
        return R.string.service__service_addon__tv_deactivate__button;
    }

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
        @SerializedName("pendingInactive") PENDING_INACTIVE(R.string.addon_status_pending_inactive),
        @SerializedName("suspended") SUSPENDED(R.string.addon_status_suspended),
        @SerializedName("pendingTerminated") PENDING_TERMINATED(R.string.addon_status_pending_terminated);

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
