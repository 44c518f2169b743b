package com.meldalio.oneapp.service.data.entities.tariffupgrade;

/**
 * Response of ManageServicesApi.fetchOfferDetails (and its variants).
 */
public class TariffUpgradeDetail {
}
