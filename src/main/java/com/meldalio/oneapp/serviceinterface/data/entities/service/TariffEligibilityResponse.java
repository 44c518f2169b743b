package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * The backend's answer whether a service may change to a target tariff.
 */
public class TariffEligibilityResponse {
}
