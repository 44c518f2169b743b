package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The PPP object of the gateway's data model: its PPP interfaces.
 */
public class PPP implements Serializable {

    @SerializedName("Interface")
    private List<Interface> interfaces;

    public List<Interface> getInterfaces() {
        return interfaces;
    }
}
