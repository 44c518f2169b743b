package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;

/**
 * An add-on offer that a product can take, as the add-on screens list it: the add-on's id, name and
 * description, and its state.
 */
public class Offer implements Serializable {

    private final String id;
    private final String name;
    private final String description;
    private final Addon.Status status;
    /** The add-on this offer stands for, when it was made from one. */
    private Addon addon;

    public Offer(String id, String name, String description, Addon.Status status) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.status = status;
    }

    /** The offer of an add-on of an add-on group. */
    public static Offer of(Addon addon) {
        Offer offer = new Offer(addon.getId(), addon.getName(), addon.getDescription(), addon.getStatus());
        offer.addon = addon;
        return offer;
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

    public Addon getAddon() {
        return addon;
    }

    public String getShortDescription() {
        return addon != null ? addon.getShortDescription() : null;
    }

    /** The price; a price without an amount when the offer has none. */
    public com.meldalio.oneapp.core.data.entity.Price getPrice() {
        return addon != null && addon.getPrice() != null ? addon.getPrice() : new com.meldalio.oneapp.core.data.entity.Price(null, -1.0);
    }

    /** An offer has a price when it names an amount other than none (-1.0). */
    public boolean hasPrice() {
        return addon != null && addon.getPrice() != null && addon.getPrice().getAmount() != null && addon.getPrice().getAmount() != -1.0;
    }

    /** A subscription offer is taken in one of its plans. */
    public boolean isSubscriptionPlan() {
        return !getPlan().isEmpty();
    }

    public java.util.List<Plan> getPlan() {
        return addon != null ? addon.getPlans() : java.util.Collections.emptyList();
    }

    public app.core.ActivationType getActivationType() {
        return addon != null ? addon.getActivationType() : null;
    }

    public app.core.BillingPeriod getBillingPeriod() {
        return addon != null ? addon.getBillingPeriod() : null;
    }

    public org.joda.time.DateTime getValidUntilDateTimeObject() {
        return addon != null && addon.getValidUntil() != null ? org.joda.time.DateTime.parse(addon.getValidUntil()) : null;
    }

    public boolean hasPriceDescription() {
        return addon != null && addon.getPriceDescription() != null && addon.getPriceDescription().valueLabel != null;
    }

    public Addon.PriceDescription getPriceDescription() {
        return addon != null ? addon.getPriceDescription() : null;
    }

    /** An offer paid in loyalty points. */
    public boolean isLoyaltyOffer() {
        return addon != null && addon.getLoyaltyPoints() != null;
    }

    public Long getLoyaltyPoints() {
        return addon != null ? addon.getLoyaltyPoints() : null;
    }

    public CharSequence getPointsFormat(app.core.LanguageService languageService) {
        return languageService.getString(app.core.R.string.service__service_addon__points_format, String.valueOf(getLoyaltyPoints()));
    }

    public boolean hasRecurringChargePeriod() {
        return addon != null && addon.getRecurringChargePeriod() != null;
    }

    public RecurringChargePeriod getRecurringChargePeriod(RecurringChargePeriod defaultValue) {
        return hasRecurringChargePeriod() ? addon.getRecurringChargePeriod() : defaultValue;
    }

    public Integer getRecurringChargeDuration() {
        return addon != null ? addon.getRecurringChargeDuration() : null;
    }

    public String getTermsAndConditionsUrl() {
        return addon != null ? addon.getTermsAndConditionsUrl() : null;
    }

    public boolean isEnableForActivation() {
        return addon == null || addon.isEnableForActivation();
    }

    public java.util.List<String> getTags() {
        return addon != null ? addon.getTags() : null;
    }

    public ConsumptionValues getConsumptionValues() {
        return addon != null ? addon.getConsumptionValues() : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Offer && id != null && id.equals(((Offer) other).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public Addon.Status getStatus() {
        return status;
    }
}
