/*
 * Interprets a line's LinkStatus and DownstreamMaxBitRate strings from the gateway as a
 * physical-link flag and a DSL or FIBER connection type.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import android.text.TextUtils;

import com.meldalio.oneapp.homegatewayinterface.data.entity.PhysicalLinkStatus;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Line implements Serializable {

    public enum ConnectionType implements Serializable {

        DSL,
        FIBER

    }

    private static final String PHYSICAL_LINK_STATUS_UP = "Up";

    @SerializedName("LinkStatus")
    private String linkStatus;

    @SerializedName("DownstreamMaxBitRate")
    private String downlink;

    private boolean physicalLink;
    private PhysicalLinkStatus physicalLinkStatus;
    private ConnectionType connectionType = ConnectionType.DSL;


    /**
     * Sets physicalLink when LinkStatus is null or empty but a downstream rate other than "0" is
     * present, or when LinkStatus is non-null and not ETHERNET. Nothing clears it, so a true
     * result sticks for this object. For example, LinkStatus null with rate "50000" gives true,
     * while "ETHERNET" gives false unless an earlier call set it.
     */
    public boolean isPhysicalLink() {
        String linkStatusValue = "";

        if (TextUtils.isEmpty(linkStatus)) {
            if(downlink != null && !downlink.equalsIgnoreCase("0")) {
                linkStatusValue = PHYSICAL_LINK_STATUS_UP;
            }
        }

        if (!TextUtils.isEmpty(linkStatusValue)) {
            if (linkStatusValue.equalsIgnoreCase(PHYSICAL_LINK_STATUS_UP))
                physicalLink = true;
        }

        if (linkStatus != null && getConnectionType() == ConnectionType.DSL) {
            physicalLink = true;
        }

        return physicalLink;
    }

    public PhysicalLinkStatus getPhysicalLinkStatus() {
        return PhysicalLinkStatus.getValue(linkStatus);
    }

    /**
     * Requires linkStatus to be non-null. Only "ETHERNET", in any case, maps to FIBER; every other
     * text maps to DSL.
     */
    public ConnectionType getConnectionType() {
        if (!linkStatus.equalsIgnoreCase("ETHERNET")) {
            connectionType = ConnectionType.DSL;
        } else {
            connectionType = ConnectionType.FIBER;
        }
        return connectionType;
    }

    @Override
    public String toString() {
        return "DslParams{" +
                "physicalLink=" + physicalLink +
                ", physicalLinkStatus=" + physicalLinkStatus +
                ", connectionType=" + connectionType +
                '}';
    }
}
