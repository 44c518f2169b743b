/*
 * Derives physical-link facts from a line entry read by Gson: the "LinkStatus" and
 * "DownstreamMaxBitRate" strings yield a link-up flag, a SpeedPort.PhysicalLinkStatus and a
 * DSL-or-fiber connection type. The enum results are recomputed on each call.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Line implements Serializable {

    private static final String PHYSICAL_LINK_STATUS_UP = "Up";

    @SerializedName("LinkStatus")
    private String linkStatus;

    @SerializedName("DownstreamMaxBitRate")
    private String downlink;

    /**
     * Status info about connection
     */
    private boolean physicalLink;

    private SpeedPort.PhysicalLinkStatus physicalLinkStatus;

    private SpeedPort.CONNECTION_TYPE connectionType = SpeedPort.CONNECTION_TYPE.DSL;

    public boolean isPhysicalLink() {

        String physicalLinkStatusStr = "";
        // When LinkStatus is empty or missing, the downstream rate decides instead: "0" means no
        // link, and any other non-null value counts as up.
        if (TextUtils.isEmpty(linkStatus) && downlink != null) {
            if (downlink.equalsIgnoreCase("0")) {
                physicalLinkStatusStr = "";
            } else {
                physicalLinkStatusStr = PHYSICAL_LINK_STATUS_UP;
            }
        }

        if (!TextUtils.isEmpty(physicalLinkStatusStr) && physicalLinkStatusStr.equalsIgnoreCase(PHYSICAL_LINK_STATUS_UP)) {
            physicalLink = true;
        }

        // Any non-null LinkStatus other than "ETHERNET" sets the flag, because getConnectionType
        // reports DSL for it; neither check ever sets the flag back to false.
        if (linkStatus != null && getConnectionType() == SpeedPort.CONNECTION_TYPE.DSL) {
            physicalLink = true;
        }

        return physicalLink;
    }

    public SpeedPort.PhysicalLinkStatus getPhysicalLinkStatus() {
        return SpeedPort.PhysicalLinkStatus.getValue(linkStatus);
    }

    public SpeedPort.CONNECTION_TYPE getConnectionType() {
        // Needs a non-null LinkStatus; "ETHERNET" in any letter case gives FIBER and every other
        // value gives DSL, so "Up" gives DSL.
        if (!linkStatus.equalsIgnoreCase("ETHERNET")) {
            connectionType = SpeedPort.CONNECTION_TYPE.DSL;
        } else {
            connectionType = SpeedPort.CONNECTION_TYPE.FIBER;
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
