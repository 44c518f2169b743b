package com.meldalio.oneapp.service.api.response;

import org.joda.time.DateTime;

import java.io.Serializable;

/**
 * Response of ManageServicesApi.placeProductOrder: the order placed (add-on activation or
 * deactivation, freeze), its state and when it is expected to complete.
 */
public class ProductOrderResponse implements Serializable {

    private String id;
    private String state;
    private String expectedCompletionDate;

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    /** The ISO date the backend sends, or null. */
    public DateTime getExpectedCompletionDate() {
        return expectedCompletionDate == null ? null : new DateTime(expectedCompletionDate);
    }
}
