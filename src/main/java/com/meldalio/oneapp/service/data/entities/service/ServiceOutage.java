package com.meldalio.oneapp.service.data.entities.service;

import org.joda.time.DateTime;

import java.io.Serializable;

import app.core.R;

/**
 * An outage of a product's service: when it is valid (start, end, and the back end's current
 * time) and the product that stands in for it, if any.
 */
public class ServiceOutage implements Serializable {

    private Validity validFor;
    private SubstituteProduct substituteProduct;

    public Validity getValidFor() {
        return validFor;
    }

    public SubstituteProduct getSubstituteProduct() {
        return substituteProduct;
    }

    /** When the outage starts and ends, and the current time it is compared with. */
    public static class Validity implements Serializable {
        private DateTime startDateTime;
        private DateTime endDateTime;
        private DateTime currentDateTime;

        public DateTime getStartDateTime() {
            return startDateTime;
        }

        public DateTime getEndDateTime() {
            return endDateTime;
        }

        public DateTime getCurrentDateTime() {
            return currentDateTime;
        }
    }

    /** The product that stands in during the outage. */
    public static class SubstituteProduct implements Serializable {
        private String name;
        private String label;

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }
    }

    /** The kind of outage, with its status chip's text and colours. */
    public enum ServiceOutageType {
        FUTURE_OUTAGE, PLANNED_OUTAGE, UNPLANNED_OUTAGE, UNPLANNED_OUTAGE_WITH_SUBSTITUE;

        public int getChipText() {
            return this == FUTURE_OUTAGE ? R.string.outage_chip_future : R.string.outage_chip_current;
        }

        public int getChipTextColor() {
            return R.color.manage_service__chip_text_primary;
        }

        public int getBackgroundColor() {
            return this == FUTURE_OUTAGE ? R.color.manage_service__chip_background_secondary
                    : R.color.manage_service__chip_background_suspended;
        }
    }

    /** What the screen shows of an outage: its kind, text and footer. */
    public static class ServiceOutageModel {
        private final ServiceOutageType type;
        private final CharSequence text;
        private final CharSequence footer;

        public ServiceOutageModel(ServiceOutageType type, CharSequence text, CharSequence footer) {
            this.type = type;
            this.text = text;
            this.footer = footer;
        }

        public ServiceOutageType getType() {
            return type;
        }

        public CharSequence getText() {
            return text;
        }

        public CharSequence getFooter() {
            return footer;
        }
    }
}
