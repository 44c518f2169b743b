package com.meldalio.oneapp.service.api.request;

/**
 * Request body of ManageServicesApi.changeTvPin (and its variants).
 */
public class TvChangePinRequest {
}
