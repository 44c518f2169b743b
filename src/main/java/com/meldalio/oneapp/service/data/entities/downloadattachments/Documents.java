package com.meldalio.oneapp.service.data.entities.downloadattachments;

/**
 * Response of ManageServicesApi.getDocuments (and its variants).
 */
public class Documents {
}
