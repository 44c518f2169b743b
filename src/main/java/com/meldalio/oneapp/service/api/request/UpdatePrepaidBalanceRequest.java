package com.meldalio.oneapp.service.api.request;

/**
 * Request body of ManageServicesApi.updatePrepaidBalance (and its variants).
 */
public class UpdatePrepaidBalanceRequest {
}
