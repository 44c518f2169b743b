package com.meldalio.oneapp.serviceinterface.data.entities.service;

/** What a customer may start for a service: extending its contract or changing its tariff. */
public enum BusinessProcess {
    CONTRACT_PROLONGATION,
    TARIFF_CHANGE
}
