package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.List;

/** The answer of BannerApi's eligibility call: the customer's services and how each qualifies. */
public class EligibilityResponse {

    private IMagentaUpgrade.MagentaOfferEligibility eligibility;
    private List<Service> services;

    public IMagentaUpgrade.MagentaOfferEligibility getEligibility() {
        return eligibility;
    }

    public List<Service> getServices() {
        return services;
    }

    /** A service of the customer, as the eligibility answer names it. */
    public static class Service {
        public String id;
        public String name;
        public String label;
        public IMagentaUpgrade.ServiceEligibility status;
    }
}
