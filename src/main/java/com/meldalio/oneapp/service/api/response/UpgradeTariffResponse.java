package com.meldalio.oneapp.service.api.response;

import java.io.Serializable;

/**
 * Response of ManageServicesApi.upgradeTariff: the order that the tariff change placed, its state
 * and when it is expected to complete.
 */
public class UpgradeTariffResponse implements Serializable {

    private String orderId;
    private String state;
    private String expectedCompletionDate;

    public String getOrderId() {
        return orderId;
    }

    public String getState() {
        return state;
    }

    public String getExpectedCompletionDate() {
        return expectedCompletionDate;
    }
}
