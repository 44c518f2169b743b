package com.meldalio.oneapp.service.data.entities.tariffupgrade;

/**
 * Request body of ManageServicesApi.fetchTariffDetails (and its variants).
 */
public class CustomizeTariffDetail {
}
