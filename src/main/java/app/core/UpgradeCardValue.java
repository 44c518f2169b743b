package app.core;

/**
 * What the plans upgrade card holds once filled in: the service it was built for, the proposal
 * chosen and the contact number entered.
 */
public class UpgradeCardValue {

    public String serviceId;

    public String selectedProposal;

    public String contactNumber;
}
