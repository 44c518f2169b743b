package com.meldalio.oneapp.service.api.request;

import com.meldalio.oneapp.service.data.entities.tariffupgrade.Order;

import java.util.List;

/**
 * Request body of ManageServicesApi.confirmTariffOrder: the pending orders being confirmed.
 */
public class TariffConfirmRequest {

    private final List<Order> orders;

    public TariffConfirmRequest(List<Order> orders) {
        this.orders = orders;
    }

    public List<Order> getOrders() {
        return orders;
    }
}
