package com.meldalio.oneapp.service.data.entities.tariffupgrade;

/**
 * Response of ManageServicesApi.fetchTariffDetails (and its variants).
 */
public class PlanChangeDetail {
}
