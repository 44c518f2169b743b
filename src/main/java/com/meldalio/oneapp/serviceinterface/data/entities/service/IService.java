package com.meldalio.oneapp.serviceinterface.data.entities.service;

import com.meldalio.oneapp.core.data.entity.Price;

import app.core.PhoneNumberTool;
import app.core.ProductCategory;

/**
 * One of the customer's services.
 */
public interface IService {

    String getId();

    /** The service's name as the backend sends it. */
    String getName();

    ProductCategory getCategory();

    /** The plan (tariff) the service has. */
    String getDescription();

    /** The name to show: a mobile number formatted for display, else the name as it is. */
    String getFormattedName(PhoneNumberTool phoneNumberTool);

    /** The monthly fee, from the service's recurring price; null when it has none. */
    Price getMonthlyFeePriceFromRecurringPrice();

    /** The subscription status as the backend sends it ("Active", "Suspended", ...); see Status.of. */
    String getStatus();

    /** The icon of the service's category; null without a category. */
    default Integer getCategoryIconResId() {
        return getCategory() == null ? null : getCategory().getIconResId();
    }

    /** The name the user gave the service; none by default, the formatted name stands instead. */
    default String getLabel() {
        return null;
    }

    /**
     * Where a tariff change of the service stands.
     */
    enum TariffChangeStatus {
        PENDING_TARIFF_CHANGE
    }

    /** The subscription status of a service. */
    enum Status {
        ACTIVE(app.core.R.string.billing__subscription_status_active),
        SUSPENDED(app.core.R.string.billing__subscription_status_suspended),
        PENDING_ACTIVE(app.core.R.string.billing__subscription_status_pending_active),
        PENDING_TERMINATE(app.core.R.string.billing__subscription_status_pending_terminate);

        public final int stringResId;

        Status(int stringResId) {
            this.stringResId = stringResId;
        }

        /** The status of the backend's value ("Active", "pending_active", ...), null for none or another. */
        public static Status of(String value) {
            if (value == null) {
                return null;
            }
            for (Status status : values()) {
                if (status.name().equalsIgnoreCase(value.trim().replace(' ', '_'))) {
                    return status;
                }
            }
            return null;
        }
    }
}
