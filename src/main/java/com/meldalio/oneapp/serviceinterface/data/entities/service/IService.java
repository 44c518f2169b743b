package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * One of the customer's services.
 */
public interface IService {

    /**
     * Where a tariff change of the service stands.
     */
    enum TariffChangeStatus {
        PENDING_TARIFF_CHANGE
    }
}
