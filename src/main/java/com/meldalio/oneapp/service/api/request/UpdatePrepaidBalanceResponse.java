package com.meldalio.oneapp.service.api.request;

/**
 * Response of ManageServicesApi.updatePrepaidBalance (and its variants).
 */
public class UpdatePrepaidBalanceResponse {
}
