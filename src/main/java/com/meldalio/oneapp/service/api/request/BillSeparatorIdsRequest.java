package com.meldalio.oneapp.service.api.request;

/**
 * Request body of ManageServicesApi.getBillSeparatorIds (and its variants).
 */
public class BillSeparatorIdsRequest {
}
