/*
 * Holds one address string, read by Gson from an IPAddress key or passed to the constructor, for
 * an entry in a host's IPv4 or IPv6 address list.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class IPAddressDM implements Serializable {

    @SerializedName("IPAddress")
    private String address;

    public IPAddressDM(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
