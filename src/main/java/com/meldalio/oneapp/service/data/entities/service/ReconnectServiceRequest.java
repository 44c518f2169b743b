package com.meldalio.oneapp.service.data.entities.service;

/**
 * Request body of ManageServicesApi.postReconnectDetails: the product (service) to reconnect.
 */
public class ReconnectServiceRequest {

    private final String productId;

    public ReconnectServiceRequest(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
