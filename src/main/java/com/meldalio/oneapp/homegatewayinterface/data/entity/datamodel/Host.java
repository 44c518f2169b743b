/*
 * Describes one device attached to the gateway, as Gson reads it from a Hosts entry, plus app-side
 * state such as blocking, internet access, time rules and last connection date that the setters
 * fill. The protocol field picks which identifier names the host: tr69DeviceId or the data model
 * instance. Equality and hashing use only the instance, so two entries with the same instance
 * count as one host in sets and maps.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import android.text.TextUtils;

import com.meldalio.oneapp.homegatewayinterface.data.entity.Protocol;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;
import com.meldalio.oneapp.homegatewayinterface.data.response.ConnectedDevice;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Host implements Serializable {

    private String instance;

    @SerializedName("Alias")
    private String alias;

    @SerializedName("PhysAddress")
    private String physAddress;

    @SerializedName("IPAddress")
    private String ipAddress;

    @SerializedName("AddressSource")
    private String addressSource;

    @SerializedName("AssociatedDevice")
    private String associatedDeviceLink;

    @SerializedName("HostName")
    private String hostName;

    /**
     * Raw Active flag text, where "1" means active; isActive reads only this string.
     */
    @SerializedName("Active")
    private String stringActive;

    private boolean active;

    private boolean internetEnabled;

    @SerializedName("IPv4AddressNumberOfEntries")
    private int ipv4AddressNumberOfEntries;

    @SerializedName("IPv6AddressNumberOfEntries")
    private int ipv6AddressNumberOfEntries;

    @SerializedName("IPv4Address")
    private List<IPAddressDM> ipv4Address;

    @SerializedName("IPv6Address")
    private List<IPAddressDM> ipv6Address;

    @SerializedName("Layer1Interface")
    private String layer1Interface;

    @SerializedName("Layer3Interface")
    private String layer3Interface;

    private boolean blocked;

    private String lastConnectionDate;

    private List<TimeRule> timeRules;

    /**
     * Defaults to TR64, so getUniqueHostId returns instance until setProtocol switches it to TR69.
     */
    private Protocol protocol = Protocol.TR64;

    /**
     * Returned by getUniqueHostId when protocol is TR69; equals and hashCode ignore it.
     */
    private String tr69DeviceId;

    private ConnectedDevice tr69Object;

    public Host() {
    }

    /**
     * Sets only the instance; every other field keeps its default, including protocol TR64.
     */
    public Host(String instance) {
        this.instance = instance;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPhysAddress() {
        return physAddress;
    }

    public void setPhysAddress(String physAddress) {
        this.physAddress = physAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getAddressSource() {
        return addressSource;
    }

    public void setAddressSource(String addressSource) {
        this.addressSource = addressSource;
    }

    public String getAssociatedDeviceLink() {
        return associatedDeviceLink;
    }

    public void setAssociatedDeviceLink(String associatedDeviceLink) {
        this.associatedDeviceLink = associatedDeviceLink;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * True only when stringActive is exactly "1"; null, empty or "0" give false. Both setActive
     * and setStringActive change the result.
     */
    public boolean isActive() {
        return !TextUtils.isEmpty(stringActive) && stringActive.equals("1");
    }

    /**
     * Keeps the boolean field and its string form in step by writing "1" or "0", so isActive
     * agrees with the value passed.
     */
    public void setActive(boolean active) {
        this.active = active;
        stringActive = active ? "1" : "0";
    }

    /**
     * This pair and getIpv4AddressNumberOfEntries/setIpv4AddressNumberOfEntries read and write the
     * same field, so either naming reaches it.
     */
    public int getIPv4AddressNumberOfEntries() {
        return ipv4AddressNumberOfEntries;
    }

    public void setIPv4AddressNumberOfEntries(int ipv4AddressNumberOfEntries) {
        this.ipv4AddressNumberOfEntries = ipv4AddressNumberOfEntries;
    }

    public int getIpv6AddressNumberOfEntries() {
        return ipv6AddressNumberOfEntries;
    }

    public void setIpv6AddressNumberOfEntries(int ipv6AddressNumberOfEntries) {
        this.ipv6AddressNumberOfEntries = ipv6AddressNumberOfEntries;
    }

    /**
     * Returns tr69DeviceId when protocol is TR69 and instance for any other protocol. The result
     * can be null if the chosen field was never set.
     */
    public String getUniqueHostId() {
        if(protocol == Protocol.TR69) {
            return tr69DeviceId;
        } else {
            return instance;
        }
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getLayer1Interface() {
        return layer1Interface;
    }

    public String getLayer3Interface() {
        return layer3Interface;
    }

    public void setLayer1Interface(String layer1Interface) {
        this.layer1Interface = layer1Interface;
    }

    public void setLayer3Interface(String layer3Interface) {
        this.layer3Interface = layer3Interface;
    }

    public boolean isInternetEnabled() {
        return internetEnabled;
    }

    public void setInternetEnabled(boolean internetEnabled) {
        this.internetEnabled = internetEnabled;
    }

    public int getIpv4AddressNumberOfEntries() {
        return ipv4AddressNumberOfEntries;
    }

    public void setIpv4AddressNumberOfEntries(int ipv4AddressNumberOfEntries) {
        this.ipv4AddressNumberOfEntries = ipv4AddressNumberOfEntries;
    }

    public List<IPAddressDM> getIpv4Address() {
        return ipv4Address;
    }

    public void setIpv4Address(List<IPAddressDM> ipv4Address) {
        this.ipv4Address = ipv4Address;
    }

    public List<IPAddressDM> getIpv6Address() {
        return ipv6Address;
    }

    public void setIpv6Address(List<IPAddressDM> ipv6Address) {
        this.ipv6Address = ipv6Address;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    /**
     * Kept as the text passed to setLastConnectionDate; no parsing or format check happens here.
     */
    public String getLastConnectionDate() {
        return lastConnectionDate;
    }

    public void setLastConnectionDate(String lastConnectionDate) {
        this.lastConnectionDate = lastConnectionDate;
    }

    /**
     * Two hosts are equal when their instances are equal, both null included, whatever their
     * addresses, names or TR69 ids. getClass rather than instanceof keeps subclasses apart.
     */
    @SuppressWarnings("squid:S2227")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Host host = (Host) o;
        return Objects.equals(instance, host.instance);
    }

    /**
     * Hashes the instance alone to match equals, so hash-based collections group hosts by
     * instance.
     */
    @Override
    public int hashCode() {
        return Objects.hash(instance);
    }

    public List<TimeRule> getTimeRules() {
        return timeRules;
    }

    public void setTimeRules(List<TimeRule> timeRules) {
        this.timeRules = timeRules;
    }

    @SuppressWarnings("squid:CommentedOutCodeLine")
    @Override
    public String toString() {
        // Prints stringActive as active and instance as reference; protocol, the TR69 fields,
        // blocking and time rules are left out.
        return "Host{" +
                "alias='" + alias + '\'' +
                ", physAddress='" + physAddress + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", addressSource='" + addressSource + '\'' +
                ", associatedDeviceLink='" + associatedDeviceLink + '\'' +
                ", hostName='" + hostName + '\'' +
                ", active=" + stringActive +
                ", ipv4AddressNumberOfEntries=" + ipv4AddressNumberOfEntries +
                ", ipv6AddressNumberOfEntries=" + ipv6AddressNumberOfEntries +
                ", ipv4Address=" + ipv4Address +
                ", ipv6Address=" + ipv6Address +
                ", reference=" + instance +
                '}';
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public String getStringActive() {
        return stringActive;
    }

    /**
     * Sets the raw flag directly without touching the boolean field; isActive follows this value.
     */
    public void setStringActive(String stringActive) {
        this.stringActive = stringActive;
    }

    public String getTr69DeviceId() {
        return tr69DeviceId;
    }

    public void setTr69DeviceId(String tr69DeviceId) {
        this.tr69DeviceId = tr69DeviceId;
    }

    public ConnectedDevice getTr69Object() {
        return tr69Object;
    }

    public void setTr69Object(ConnectedDevice tr69Object) {
        this.tr69Object = tr69Object;
    }
}
