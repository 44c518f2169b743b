package com.meldalio.oneapp.serviceinterface.data;

import java.io.Serializable;

/**
 * What a service row of the dashboard shows besides its service: whether it is being refreshed.
 */
public class ServiceMeta implements Serializable {

    public final boolean refreshing;

    public ServiceMeta(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
