package com.meldalio.oneapp.service.api.response;

/**
 * Response of ManageServicesApi.getAddonServices (and its variants).
 */
public class AddonServicesResponse {
}
