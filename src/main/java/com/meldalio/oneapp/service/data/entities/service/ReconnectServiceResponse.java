package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;

/**
 * Response of ManageServicesApi.postReconnectDetails: the product and the status it has after the
 * reconnection.
 */
public class ReconnectServiceResponse implements Serializable {

    private String productId;
    private String status;

    public String getProductId() {
        return productId;
    }

    public String getStatus() {
        return status;
    }
}
