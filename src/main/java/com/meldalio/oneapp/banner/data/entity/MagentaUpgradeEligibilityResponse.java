/*
 * Eligibility response for an upgrade offer: an overall status, descriptive texts and per-service
 * eligibility entries. Helpers filter the services that need an upgrade into an RxJava Single and
 * sort the services by status. Others map a status to header and footer string resources, throwing
 * for statuses with no mapping.
 */
package com.meldalio.oneapp.banner.data.entity;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import app.core.R;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MagentaUpgradeEligibilityResponse implements Serializable {

    private IMagentaUpgrade.MagentaOfferEligibility status;

    private List<String> statusDescription;

    private String title;

    private String description;
    private List<ServiceEligibility> services;

    public IMagentaUpgrade.MagentaOfferEligibility getStatus() {
        return status;
    }

    public List<String> getStatusDescription() {
        return statusDescription;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<ServiceEligibility> getServices() {
        return services;
    }

    /**
     * Emits, in list order, the services whose status is ALTERNATE. A null services list makes
     * fromIterable throw at once. A service with a null status fails the Single with
     * NullPointerException inside the filter.
     */
    public Single<List<ServiceEligibility>> getServicesRequiredUpgrade() {
        return Observable.fromIterable(getServices())
                .filter(eligibility -> eligibility.getStatus().equals(IMagentaUpgrade.ServiceEligibility.ALTERNATE))
                .toList();
    }

    /**
     * Sorts the returned list in place, so getServices shows the new order afterwards.
     * Collections.sort is stable, so services with equal status keep their relative order.
     */
    public void sortServicesEligibilityOrder() {
        Collections.sort(getServices(), getServicesComparator());
    }

    // orders services by the declaration order of their eligibility status
    private Comparator<ServiceEligibility> getServicesComparator() {
        // Ordinals are small and non-negative, so the subtraction cannot overflow. For example,
        // ordinals 2 and 0 give 2, placing lhs after rhs.
        return (lhs, rhs) -> lhs.getStatus().ordinal() - rhs.getStatus().ordinal();
    }

    /**
     * Each status has its own header, whereas the footer shares text between QUALIFIED and
     * NOT_QUALIFIED. A null status throws NullPointerException from the switch, and any other
     * constant throws IllegalArgumentException.
     */
    public int getHeaderString() {
        switch (getStatus()) {
            case QUALIFIED:
                return R.string.banner__services_list__magenta_upgrade_eligibile_header;
            case NOT_QUALIFIED:
                return R.string.banner__services_list__magenta_upgrade_not_eligibile_header;
            case ALTERNATE:
                return R.string.banner__services_list__magenta_upgrade_plans_upgrade_required_header;

            default: {
                throw new IllegalArgumentException("This type is not supported: " + getStatus());
            }
        }
    }

    public int getFooterString() {
        switch (getStatus()) {
            case QUALIFIED:
            case NOT_QUALIFIED:
                return R.string.banner__services_list__magenta_upgrade_eligibile_action_button_text;
            case ALTERNATE:
                return R.string.banner__services_list__magenta_upgrade_plans_upgrade_required_action_button_text;

            default: {
                throw new IllegalArgumentException("This type is not supported: " + getStatus());
            }
        }
    }

    /**
     * Static form of the footer mapping for callers holding only an eligibility value, such as
     * MagentaBanner.getMagentaOfferEligibility. Its cases match the instance method's.
     */
    public static int getFooterString(IMagentaUpgrade.MagentaOfferEligibility offerEligibility) {
        switch (offerEligibility) {
            case QUALIFIED:
            case NOT_QUALIFIED:
                return R.string.banner__services_list__magenta_upgrade_eligibile_action_button_text;
            case ALTERNATE:
                return R.string.banner__services_list__magenta_upgrade_plans_upgrade_required_action_button_text;

            default: {
                throw new IllegalArgumentException("This type is not supported: " + offerEligibility);
            }
        }
    }

}
