/*
 * Gson entity for one network host known to the gateway. It combines fields read from the JSON
 * (addresses, names, interfaces, the "1"/"0" Active flag) with app-side state (internet access,
 * blocking, time rules) that this class changes only through setters. Identity rests solely on the
 * instance string, which equals and hashCode compare, so two Host objects with different names but
 * the same instance count as one in sets and maps. The active state is kept in two forms: the JSON
 * string that isActive reads, and a boolean that setActive writes together with it.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.hgwcore.data.entity.datamodel.timerule.TimeRule;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Host model entity
 */
public class Host implements Serializable {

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

    @SerializedName("Active")
    private String stringActive;

    /**
     * Whether the host reports itself as active ("1").
     *
     * @return boolean
     */
    public boolean isActive() {
        // Needs the Active key or an earlier setActive call, because the string is dereferenced;
        // any value other than "1" means inactive.
        return stringActive.equals("1");
    }

    public void setActive(boolean active) {
        // Both forms are updated so that isActive and toString see the change; for example,
        // setActive(false) stores "0".
        this.active = active;
        this.stringActive = active ? "1" : "0";
    }

    @SerializedName("Layer1Interface")
    private String layer1Interface;

    @SerializedName("Layer3Interface")
    private String layer3Interface;

    /**
     * A missing key leaves this int at 0, and the same holds for the IPv6 count.
     */
    @SerializedName("IPv4AddressNumberOfEntries")
    private int ipv4AddressNumberOfEntries;

    @SerializedName("IPv6AddressNumberOfEntries")
    private int ipv6AddressNumberOfEntries;

    @SerializedName("IPv4Address")
    private List<IPAddressDM> ipv4Address;

    @SerializedName("IPv6Address")
    private List<IPAddressDM> ipv6Address;
    
    /**
     * Set by the one-argument constructor or setInstance; when it is null, all Hosts without an
     * instance are equal to each other.
     */
    private String instance;

    /**
     * internetEnabled, blocked and timeRules are never derived from the JSON-mapped fields in this
     * class; they change only through their setters.
     */
    private boolean internetEnabled;

    private boolean active;

    private boolean blocked;

    private List<TimeRule> timeRules;

    public Host() {
    }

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
     * getIPv4AddressNumberOfEntries and getIpv4AddressNumberOfEntries read the same field, and the
     * two matching setters write it, so either pair gives the same result.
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

    public String getInstance() {
        return instance;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Host host = (Host) o;
        // Only instance is compared, and alias, addresses and flags are ignored, so updating a
        // host's other fields changes neither its equality nor its hash.
        return Objects.equals(instance, host.instance);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing instance alone, so a Host stored in a HashSet can be changed
        // through its setters as long as instance stays the same.
        return Objects.hash(instance);
    }

    public List<TimeRule> getTimeRules() {
        return timeRules;
    }

    public void setTimeRules(List<TimeRule> timeRules) {
        this.timeRules = timeRules;
    }

    @Override
    public String toString() {
        // The instance is printed under the label "reference", and active shows the raw JSON
        // string, not the boolean field.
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
        return this.blocked;
    }
}
