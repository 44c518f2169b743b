package com.meldalio.oneapp.serviceinterface.data.entities.profile;

/** The offer upgrade of a profile: its kind, and how the customer and each service qualify. */
public interface IMagentaUpgrade {

    /** The kind of upgrade (by name, as the offer's type tells it). */
    enum Type {
        P2A;

        /** The analytics category of the upgrade's events. */
        public String getAnalyticsCategory() {
            return "magenta_upgrade_" + name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    /** Whether the customer qualifies for the offer. */
    enum MagentaOfferEligibility {
        QUALIFIED, NOT_QUALIFIED, ALTERNATE
    }

    /** Whether a service qualifies for the offer. */
    enum ServiceEligibility {
        QUALIFIED, NOT_QUALIFIED, ALTERNATE
    }
}
