package com.meldalio.oneapp.service.api.response;

/**
 * Response of ManageServicesApi.getBillSeparatorIds (and its variants).
 */
public class BillSeparatorIdResponse {
}
