package com.meldalio.oneapp.service.data.entities.companyoverview;

/**
 * Request body of ManageServicesApi.requestCallMeBack (and its variants).
 */
public class CallMeBackRequest {
}
