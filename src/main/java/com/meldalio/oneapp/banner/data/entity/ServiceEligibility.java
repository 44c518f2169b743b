/*
 * Describes one service's upgrade eligibility and turns its status into display values: a fixed
 * integer constant, an Android string resource, the name of the selected alternate proposal, and a
 * comma-joined list of offer ids. The two list methods walk alternateProposals with RxJava
 * Observables that run synchronously on the caller's thread, so their results are complete before
 * the method returns. The public static wrappers feed the stream steps and let the private
 * helpers' checked exceptions pass through unwrapped. A null status makes both switch methods
 * throw NullPointerException.
 */
package com.meldalio.oneapp.banner.data.entity;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import app.core.R;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

/**
 * Represents the magenta upgrade eligibility status for a particular service.
 */
public class ServiceEligibility implements Serializable {

    private String id;
    private String label;
    private String name;
    private String contactNumber;
    private IMagentaUpgrade.ServiceEligibility status;
    private List<String> statusDescription;
    private String productOfferId;
    private String alternateProductOfferProposalSelected;
    private List<AlternateProductOfferProposal> alternateProposals;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public IMagentaUpgrade.ServiceEligibility getStatus() {
        return status;
    }

    public List<String> getStatusDescription() {
        return statusDescription;
    }

    public String getProductOfferId() {
        return productOfferId;
    }

    public List<AlternateProductOfferProposal> getAlternateProposals() {
        return alternateProposals;
    }

    /**
     * Picks one of four fixed constants by status; for ALTERNATE, a non-null, non-empty selected
     * proposal id gives one constant, and null or "" gives the other.
     */
    public int getDrawable() {
        switch (getStatus()) {
            case QUALIFIED:
                return 2131231157;
            case ALTERNATE:
                String alternate = getAlternateProductOfferProposalSelected();
                return alternate != null && !alternate.isEmpty()
                        ? 2131231393
                        : 2131231392;
            case NOT_QUALIFIED:
                return 2131231189;
            default:
                // Reached only for enum values other than the three handled cases.
                throw new IllegalArgumentException("This type is not supported: " + getStatus());
        }
    }

    public int getString() {
        switch (getStatus()) {
            case QUALIFIED:
                return R.string.banner__services_list__magenta_upgrade_eligible;
            case ALTERNATE:
                return R.string.banner__services_list__magenta_upgrade_plans_upgrade_required;
            case NOT_QUALIFIED:
                return R.string.banner__services_list__magenta_upgrade_not_eligible;
            default:
                throw new IllegalArgumentException("This type is not supported: " + getStatus());
        }
    }

    public String getAlternateProductOfferProposalSelected() {
        return alternateProductOfferProposalSelected;
    }

    /**
     * Returns the name of the first proposal whose id equals the selected id, or null if none
     * match; fromIterable rejects a null list with NullPointerException.
     */
    public String getAlternateProductOfferProposalSelectedName() {
        final AtomicReference<String> reference = new AtomicReference<>();
        // take(1) stops after the first match, so a duplicate id later in the list is ignored; the
        // subscription finishes before the next line reads the reference.
        Observable.fromIterable(alternateProposals).filter(proposal -> isSelectedProposal(this, proposal)).take(1L)
                .subscribe(proposal -> storeProposalName(reference, proposal), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        return reference.get();
    }

    private boolean matchesSelectedProposal(AlternateProductOfferProposal proposal) throws Exception {
        // Calls equals on the proposal's id, so a null selected id never matches, while a proposal
        // with a null id throws.
        return proposal.id.equals(getAlternateProductOfferProposalSelected());
    }

    private static void setProposalName(AtomicReference<String> reference, AlternateProductOfferProposal proposal) throws Exception {
        reference.set(proposal.name);
    }

    public void setAlternateProductOfferProposalSelected(String alternateProductOfferProposalSelected) {
        this.alternateProductOfferProposalSelected = alternateProductOfferProposalSelected;
    }

    /**
     * Builds the offer id followed by each proposal id, e.g. offer "A" with proposals "B" and "C"
     * gives "A,B,C"; an empty list gives just "A", and a null offer id is appended as "null".
     */
    public String getProductAndPlansIds() {
        final StringBuilder builder = new StringBuilder();
        builder.append(getProductOfferId());
        // For each item, map adds the comma before the subscriber adds the id, which keeps the
        // separator in front of every proposal id.
        Observable.fromIterable(getAlternateProposals()).map(proposal -> appendSeparator(builder, proposal))
                .subscribe(proposal -> appendProposalId(builder, proposal), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        return builder.toString();
    }

    private static AlternateProductOfferProposal addComma(StringBuilder builder, AlternateProductOfferProposal proposal) throws Exception {
        builder.append(",");
        return proposal;
    }

    private static void appendId(StringBuilder builder, AlternateProductOfferProposal proposal) throws Exception {
        builder.append(proposal.id);
    }

    // Entry points for the lambda classes; checked exceptions are rethrown unchecked.
    public static AlternateProductOfferProposal appendSeparator(StringBuilder builder, AlternateProductOfferProposal proposal) {
        try {
            return addComma(builder, proposal);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean isSelectedProposal(ServiceEligibility eligibility, AlternateProductOfferProposal proposal) {
        try {
            return eligibility.matchesSelectedProposal(proposal);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void storeProposalName(AtomicReference reference, AlternateProductOfferProposal proposal) {
        try {
            setProposalName(reference, proposal);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void appendProposalId(StringBuilder builder, AlternateProductOfferProposal proposal) {
        try {
            appendId(builder, proposal);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the given throwable as is, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A non-static inner class, so every instance also holds, and serializes, its enclosing
     * ServiceEligibility; the private constructor and missing setters mean new code cannot build
     * or change one from outside this class.
     */
    public class AlternateProductOfferProposal implements Serializable {
        private String id;
        private String name;

        private AlternateProductOfferProposal() {}
    }
}
