/*
 * Holds app-side facts about a router, namely its UPnP device, device info, password, DSL link
 * status, UDN and router type, which are set and read only through plain setters and getters. It
 * also defines the enums that other model classes use to map gateway status strings. The getValue
 * methods match those strings ignoring case and fall back to a default constant when none fits.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import com.meldalio.oneapp.homegatewayinterface.data.entity.UpnpDevice;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.DeviceInfo;

import java.io.Serializable;

/**
 * SpeedPort model
 */
public class SpeedPort implements Serializable {

    private UpnpDevice device;
    /**
     * This is the DeviceInfo type from the homegatewayinterface package, not the DeviceInfo class
     * in this package.
     */
    private DeviceInfo deviceInfo;
    private String routerPassword;
    private PhysicalLinkStatus dslPhysicalLinkStatus;
    private String udn;
    private ROUTER_TYPE routerType;

    public SpeedPort() {
    }

    public String getUdn() {
        return udn;
    }

    public void setUdn(String udn) {
        this.udn = udn;
    }

    public ROUTER_TYPE getRouterType() {
        return routerType;
    }

    public void setRouterType(ROUTER_TYPE routerType) {
        this.routerType = routerType;
    }

    public UpnpDevice getDevice() {
        return device;
    }

    public void setDevice(UpnpDevice device) {
        this.device = device;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getRouterPassword() {
        return routerPassword;
    }

    public void setRouterPassword(String routerPassword) {
        this.routerPassword = routerPassword;
    }

    public PhysicalLinkStatus getDslPhysicalLinkStatus() {
        return dslPhysicalLinkStatus;
    }

    public void setDslPhysicalLinkStatus(PhysicalLinkStatus dslPhysicalLinkStatus) {
        this.dslPhysicalLinkStatus = dslPhysicalLinkStatus;
    }

    public enum PhysicalLinkStatus implements Serializable {
        UP("UP"),
        DOWN("DOWN"),
        INITIALIZING("INITIALIZING"),
        UNAVAILABLE("UNAVAILABLE");

        /**
         * The display text that toString returns and getValue matches against.
         */
        private final String name;

        PhysicalLinkStatus(String s) {
            name = s;
        }

        @Override
        public String toString() {
            return this.name;
        }

        public static PhysicalLinkStatus getValue(String pls) {
            // Matching ignores case, so "Down" gives DOWN; null or unknown strings fall through to
            // UNAVAILABLE.
            for (PhysicalLinkStatus e : values()) {
                if (e.toString().equalsIgnoreCase(pls)) {
                    return e;
                }
            }
            return UNAVAILABLE;
        }

    }

    public enum ConnectionStatus implements Serializable {
        UNCONFIGURED("Unconfigured"),
        CONNECTING("Connecting"),
        AUTHENTICATING("Authenticating"),
        CONNECTED("Connected"),
        PENDING_DISCONNECT("PendingDisconnect"),
        DISCONNECTING("Disconnecting"),
        DISCONNECTED("Disconnected");

        private final String name;

        ConnectionStatus(String s) {
            name = s;
        }

        @Override
        public String toString() {
            return this.name;
        }

        public static ConnectionStatus getValue(String pls) {
            // Uses the same case-insensitive scan; a null or unrecognised status falls back to
            // UNCONFIGURED, so a missing status cannot be told apart from a real "Unconfigured".
            for (ConnectionStatus e : values()) {
                if (e.toString().equalsIgnoreCase(pls)) {
                    return e;
                }
            }
            return UNCONFIGURED;
        }
    }

    public enum ROUTER_TYPE implements Serializable {
        V1, V2, UNKNOWN
    }

    /**
     * Line.getConnectionType picks FIBER for an "ETHERNET" link status and DSL for any other
     * value.
     */
    public enum CONNECTION_TYPE implements Serializable {
        DSL, FIBER
    }

}
