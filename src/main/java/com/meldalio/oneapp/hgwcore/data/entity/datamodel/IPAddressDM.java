/*
 * One address entry in a Host's IPv4Address or IPv6Address list, holding only the "IPAddress"
 * string.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IPAddressDM implements Serializable {

    @SerializedName("IPAddress")
    private String address;

    public String getAddress() {
        return address;
    }

}
