package com.meldalio.oneapp.service.data.entities.service.details;

/**
 * Response of ManageServicesApi.updateMnpOtp (and its variants).
 */
public class MnpPin {
}
