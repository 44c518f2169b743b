package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.io.Serializable;

/**
 * A service of the customer in the offer-upgrade flow: how it qualifies for the offer, and what
 * the customer chose for it (the alternate offer, a contact number).
 */
public class UpgradeService implements Serializable {

    private String id;
    private String name;
    private String label;
    private IMagentaUpgrade.ServiceEligibility status;
    private String contactNumber;
    private String alternateProductOfferProposalSelected;
    private String productAndPlansIds;

    public UpgradeService(String id, String name, String label, IMagentaUpgrade.ServiceEligibility status) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public IMagentaUpgrade.ServiceEligibility getStatus() {
        return status;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getAlternateProductOfferProposalSelected() {
        return alternateProductOfferProposalSelected;
    }

    public void setAlternateProductOfferProposalSelected(String proposal) {
        this.alternateProductOfferProposalSelected = proposal;
    }

    /** The offers and plans that the service can take (the plan card's choice). */
    public String getProductAndPlansIds() {
        return productAndPlansIds;
    }

    /** The icon of the service's kind. */
    public int getServiceCategoryTypeDrawable() {
        return R.drawable.placeholder;
    }
}
