package com.meldalio.oneapp.service.api.request;

/**
 * Request body of ManageServicesApi.updateBillSeparator (and its variants).
 */
public class VasBillSeparatorRequest {
}
