/*
 * Holds a product's current plan and the plans it may change to, read through getters only. The
 * two availability flags say which consents may be offered. The userConsent object holds the
 * consent values themselves. The getters return stored values unchanged, so newPlan and the other
 * references can be null.
 */
package com.meldalio.oneapp.service.data.entities.tariffupgrade;

import com.meldalio.oneapp.service.data.entities.service.OfferingAction;

import java.io.Serializable;
import java.util.List;

/**
 * Response of ManageServicesApi.fetchOfferDetails: a product's current plan and the plans it may
 * change to, with the consents and the web offer the back end allows.
 */
public class TariffUpgradeDetail implements Serializable {

    private String productId;
    private String category;
    private OfferPlan currentPlan;
    /**
     * The candidate plans, a separate field from currentPlan. It is null, not empty, when never
     * set.
     */
    private List<OfferPlan> newPlan;
    private boolean oneTimeConsentAvailable;
    private boolean permanentConsentAvailable;
    private UserConsent userConsent;
    /**
     * Untyped Object. Serializing this object needs whatever it holds to be Serializable.
     */
    private Object activeData;
    private OfferingAction offeringAction;

    public String getProductId() {
        return productId;
    }

    public String getCategory() {
        return category;
    }

    public OfferPlan getCurrentPlan() {
        return currentPlan;
    }

    public List<OfferPlan> getNewPlan() {
        return newPlan;
    }

    public boolean isOneTimeConsentAvailable() {
        return oneTimeConsentAvailable;
    }

    public boolean isPermanentConsentAvailable() {
        return permanentConsentAvailable;
    }

    public UserConsent getUserConsent() {
        return userConsent;
    }

    public Object getActiveData() {
        return activeData;
    }

    public OfferingAction getOfferingAction() {
        return offeringAction;
    }
}
