package com.meldalio.oneapp.service.data.entities.manageshareddata;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of ManageServicesApi.getSharedDataDetail and updateSharedData: the services that the
 * shared data is shared with, and the limits each may take (the slider's ranges).
 */
public class SharedDataDetail {

    private List<SharedWithService> sharedWithServices;
    private List<Range> ranges;

    /** Never null. */
    public List<SharedWithService> getSharedWithServices() {
        return sharedWithServices != null ? sharedWithServices : new ArrayList<>();
    }

    /** Never null. */
    public List<Range> getRanges() {
        return ranges != null ? ranges : new ArrayList<>();
    }
}
