package com.meldalio.oneapp.service.api.request;

/**
 * Request body of ManageServicesApi.renameService (and its variants).
 */
public class RenameServiceRequest {

    /** The service's new name, stored as its label. */
    private final String label;

    public RenameServiceRequest(String label) {
        this.label = label;
    }
}
