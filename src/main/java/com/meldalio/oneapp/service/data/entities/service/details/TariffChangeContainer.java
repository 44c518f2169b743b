/*
 * Holds what a product may change about its tariff and the data a tariff change carries with it.
 * The eligibility checks, business processes and personalized-offer flag can be read back. The
 * party, save-consent flag, customization, consent and active data have only setters here, so the
 * app fills them in. List getters return the stored list as it is, which is null when it was never
 * set, not an empty list. The class is Serializable, so every value stored in it must be
 * serializable too.
 */
package com.meldalio.oneapp.service.data.entities.service.details;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.oneapp.serviceinterface.data.entities.service.BusinessProcess;

import java.io.Serializable;
import java.util.List;

/**
 * What a product may change about its tariff: the business processes open to it and, for each,
 * whether the product qualifies.
 */
public class TariffChangeContainer implements Serializable {

    /**
     * Each entry pairs one business process with the product's eligibility status for it. The same
     * process can also appear in businessProcesses.
     */
    private List<EligibilityCheck> detail;
    private List<BusinessProcess> businessProcesses;
    private boolean checkPersonalizedOffer;
    private com.meldalio.oneapp.service.data.entities.tariffupgrade.PartyInfo agreedByParty;
    private boolean enableSaveConsent;
    private String currentTariffCustomize;
    private com.meldalio.oneapp.service.data.entities.tariffupgrade.UserConsent userConsent;
    /**
     * Typed as Object. Java serialization of the container throws NotSerializableException if the
     * stored value is not Serializable.
     */
    private Object activeData;

    public void setAgreedByParty(com.meldalio.oneapp.service.data.entities.tariffupgrade.PartyInfo agreedByParty) {
        this.agreedByParty = agreedByParty;
    }

    public void setEnableSaveConsent(boolean enableSaveConsent) {
        this.enableSaveConsent = enableSaveConsent;
    }

    public void setCurrentTariffCustomize(String currentTariffCustomize) {
        this.currentTariffCustomize = currentTariffCustomize;
    }

    public void setUserConsent(com.meldalio.oneapp.service.data.entities.tariffupgrade.UserConsent userConsent) {
        this.userConsent = userConsent;
    }

    public void setActiveData(Object activeData) {
        this.activeData = activeData;
    }

    public List<EligibilityCheck> getDetail() {
        return detail;
    }

    public List<BusinessProcess> getBusinessProcesses() {
        return businessProcesses;
    }

    public boolean isCheckPersonalizedOffer() {
        return checkPersonalizedOffer;
    }

    /**
     * Lets the app override the flag after the container is read, so the stored value is the last
     * one set.
     */
    public void setCheckPersonalizedOffer(boolean checkPersonalizedOffer) {
        this.checkPersonalizedOffer = checkPersonalizedOffer;
    }

    /** Whether the product qualifies for one business process. */
    public static class EligibilityCheck implements Serializable {
        private BusinessProcess businessProcess;
        /**
         * The eligibility status for the process above. It can be null when it was never set.
         */
        private IMagentaUpgrade.ServiceEligibility status;

        public BusinessProcess getBusinessProcess() {
            return businessProcess;
        }

        public IMagentaUpgrade.ServiceEligibility getStatus() {
            return status;
        }
    }
}
