// Stand-in for the CyberLink for Java UPnP library's Device (no registry serves it): the members the app calls.
package org.cybergarage.upnp;

/**
 * A UPnP device found on the local network, with the values of its description.
 */
public class Device {

    private final String urlBase;
    private final String serialNumber;
    private final String udn;
    private final String deviceType;

    public Device(String urlBase, String serialNumber, String udn, String deviceType) {
        this.urlBase = urlBase;
        this.serialNumber = serialNumber;
        this.udn = udn;
        this.deviceType = deviceType;
    }

    public String getURLBase() {
        return urlBase;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getUDN() {
        return udn;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
