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

    /**
     * Where a tariff change of the service stands.
     */
    enum TariffChangeStatus {
        PENDING_TARIFF_CHANGE
    }

    /** The subscription status of a service. */
    enum Status {
        ACTIVE,
        SUSPENDED,
        PENDING_ACTIVE,
        PENDING_TERMINATE
    }
}
