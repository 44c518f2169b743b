package com.meldalio.oneapp.service.api.request;

/**
 * Request body of ManageServicesApi.createDataBucket (and its variants).
 */
public class TransferDataReq {
}
