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

    // The device members: a device bought in instalments (none for a service that is no device).

    /** The device's instalment price; null when the service has none. */
    default app.core.ProductPrice getProductPrice() {
        return null;
    }

    /** What remains to be paid for the device; null when nothing is known. */
    default Price getRemainingAmount() {
        return null;
    }

    /** The instalments still to be paid. */
    default int getRemainingInstallments() {
        return 0;
    }

    /** The device's serial number. */
    default String getProductSerialNumber() {
        return null;
    }

    /** When the device's contract ends. */
    default org.joda.time.DateTime getContractExpires() {
        return null;
    }

    /** The name of the service the device belongs to. */
    default String getNameOfProductService() {
        return null;
    }

    /** The string of the user's ownership of the device; null when not known. */
    default Integer getRoleDescription() {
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
