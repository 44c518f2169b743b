package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * Response of ManageServicesApi.getSecondPhoneNumberDetails (and its variants).
 */
public class SecondNumberDetailResponse {
}
