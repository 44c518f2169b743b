package com.meldalio.oneapp.serviceinterface.data;

/**
 * Response of ManageServicesApi.getAvailableRecipients (and its variants).
 */
public class AvailableRecipients {
}
