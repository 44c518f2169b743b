package com.meldalio.oneapp.service.data.entities.service.details;

/**
 * Request body of ManageServicesApi.cancelTariffOrder: the product whose pending tariff order is
 * cancelled, and the order.
 */
public class TariffCancelRequest {

    private final String productId;
    private final String orderId;

    public TariffCancelRequest(String productId, String orderId) {
        this.productId = productId;
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }
}
