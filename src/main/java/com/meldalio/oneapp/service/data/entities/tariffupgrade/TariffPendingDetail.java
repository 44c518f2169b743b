package com.meldalio.oneapp.service.data.entities.tariffupgrade;

import java.io.Serializable;
import java.util.List;

/**
 * Response of ManageServicesApi.getPendingTariffOrder: the tariff orders of the customer that wait
 * for confirmation, the plans they order, and whether a tariff change is allowed.
 */
public class TariffPendingDetail implements Serializable {

    private boolean tariffChangeEnable;
    private List<Order> orders;
    private List<OfferPlan> newPlans;

    public boolean getTariffChangeEnable() {
        return tariffChangeEnable;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public List<OfferPlan> getNewPlans() {
        return newPlans;
    }
}
