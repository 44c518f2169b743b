/*
 * Gson wrapper that turns the "Hosts" section's "Host" array into a list of Host objects; the list
 * is null when the key is absent.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HostsDM implements Serializable {

    @SerializedName("Host")
    private List<Host> hostList;

    public List<Host> getHostList() {
        return hostList;
    }
}
