/*
 * Holds the list Gson builds from the Hosts object's Host array; getHostList returns null when
 * that key is absent.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HostsDM implements Serializable {

    @SerializedName("Host")
    private List<Host> hostList;

    public HostsDM() {

    }

    public List<Host> getHostList() {
        return hostList;
    }
}
