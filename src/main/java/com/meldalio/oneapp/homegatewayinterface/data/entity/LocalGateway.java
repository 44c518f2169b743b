/*
 * Represents a gateway seen on the local network, backed by a UpnpDevice and a DeviceInfo that are
 * set after construction. Most IGateway answers read through those two objects. deviceSerial,
 * password, baseUrl and getRaw throw NullPointerException until the device is set, and deviceName,
 * modelName and manufacturer do the same until the device info is set. A non-empty instance starts
 * TR64-compatible with a fixed feature set; emptyLocalGateway gives a placeholder with nothing
 * filled in. The router password is cached lazily from the device.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.service.data.entities.service.details.HgwDevice;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.DeviceInfo;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LocalGateway implements IGateway {
    private int connectedHostsCount;
    private long createdOn;
    private UpnpDevice device;
    private DeviceInfo deviceInfo;
    private PhysicalLinkStatus dslPhysicalLinkStatus;
    private boolean isEmpty;
    private Set<Protocol> compatibleProtocols;
    private Set<GatewayFeature> gatewayFeatures;
    private HgwDevice hgwDevice;
    private String routerPassword;

    /**
     * isEmpty marks an empty placeholder. It has empty sets, createdOn 0 and no TR64 flag. A non-empty
     * gateway is stamped with the current time, marked TR64 and given the full feature list.
     */
    public LocalGateway(boolean isEmpty) {
        this.gatewayFeatures = new HashSet<>();
        this.compatibleProtocols = new HashSet<>();
        this.isEmpty = isEmpty;
        if (!isEmpty) {
            this.createdOn = System.currentTimeMillis();
            addCompatibleProtocols(Protocol.TR64);
            addTr64Features();
        }
    }

    /**
     * Placeholder instance, checked through isEmpty().
     */
    public static LocalGateway emptyLocalGateway() {
        return new LocalGateway(true);
    }

    /**
     * Defaults to a real, non-empty gateway.
     */
    public LocalGateway() {
        this(false);
    }

    /**
     * Adds ten features, UNDEFINED among them. Within this class, nothing else adds features.
     */
    private void addTr64Features() {
        this.gatewayFeatures.add(new GatewayFeature(AppFeature.WIFI_CONFIG));
        this.gatewayFeatures.add(new GatewayFeature(AppFeature.HGW_RENAME));
        this.gatewayFeatures.add(new GatewayFeature(AppFeature.TIME_RULES));
        this.gatewayFeatures.add(new GatewayFeature(AppFeature.BLOCKING_RULES));
        this.gatewayFeatures.add(new GatewayFeature(AppFeature.CHANGE_CHANNELS));
        this.gatewayFeatures.add(new GatewayFeature(AppFeature.CHANGE_BANDS));
        this.gatewayFeatures.add(new GatewayFeature(AppFeature.REBOOT));
        this.gatewayFeatures.add(new GatewayFeature(AppFeature.HOSTS));
        this.gatewayFeatures.add(new GatewayFeature(AppFeature.HOST_RENAME));
        this.gatewayFeatures.add(new GatewayFeature(AppFeature.UNDEFINED));
    }

    public UpnpDevice getDevice() {
        return this.device;
    }

    public void setDevice(UpnpDevice upnpDevice) {
        this.device = upnpDevice;
    }

    public DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getRouterPassword() {
        // The cache is filled from the device only when it is null or empty, so a non-empty value
        // from setRouterPassword wins. If the device password is also empty, the lookup repeats on
        // every call. Filling needs a non-null device.
        if (this.routerPassword == null || this.routerPassword.isEmpty()) {
            this.routerPassword = this.device.getDevicePassword();
        }
        return this.routerPassword;
    }

    public void setRouterPassword(String routerPassword) {
        this.routerPassword = routerPassword;
    }

    public PhysicalLinkStatus getDslPhysicalLinkStatus() {
        return this.dslPhysicalLinkStatus;
    }

    public void setDslPhysicalLinkStatus(PhysicalLinkStatus physicalLinkStatus) {
        this.dslPhysicalLinkStatus = physicalLinkStatus;
    }

    public int getConnectedHostsCount() {
        return this.connectedHostsCount;
    }

    public void setConnectedHostsCount(int connectedHostsCount) {
        this.connectedHostsCount = connectedHostsCount;
    }

    public Set<GatewayFeature> getGatewayFeatures() {
        return this.gatewayFeatures;
    }

    @Override
    public long createdOn() {
        return this.createdOn;
    }

    @Override
    public String deviceName() {
        // Returns the same model name as modelName.
        return getDeviceInfo().getModelName();
    }

    @Override
    public String modelName() {
        return getDeviceInfo().getModelName();
    }

    @Override
    public String deviceSerial() {
        return this.device.deviceSerial();
    }

    @Override
    public String manufacturer() {
        return getDeviceInfo().getNewManufacturerOUI();
    }

    @Override
    public String password() {
        // Reads the device directly, not the cached routerPassword. After setRouterPassword, this
        // can differ from getRouterPassword and from the password inside getRaw.
        return this.device.getDevicePassword();
    }

    @Override
    public String baseUrl() {
        return this.device.getBaseUrl();
    }

    @Override
    public boolean isActive() {
        // Unlike AcsGateway, which checks a status string, a local gateway always reports active.
        return true;
    }

    @Override
    public PhysicalLinkStatus broadbandStatus() {
        // Null until setDslPhysicalLinkStatus is called.
        return this.dslPhysicalLinkStatus;
    }

    @Override
    public Set<GatewayFeature> gatewaySupportedFeatures() {
        return this.gatewayFeatures;
    }

    @Override
    public Set<Protocol> compatibleProtocols() {
        return this.compatibleProtocols;
    }

    public void addCompatibleProtocols(Protocol protocol) {
        this.compatibleProtocols.add(protocol);
    }

    @Override
    public boolean isTr64Compatible() {
        return this.compatibleProtocols != null && this.compatibleProtocols.contains(Protocol.TR64);
    }

    @Override
    public boolean isTr69Compatible() {
        return this.compatibleProtocols != null && this.compatibleProtocols.contains(Protocol.TR69);
    }

    @Override
    public String updatedAt() {
        return "";
    }

    @Override
    public Object getRaw() {
        // Builds a new Pair on each call. The second element goes through getRouterPassword, so it
        // may fill the password cache.
        return new Pair<>(getDevice().getBaseUrl(), getRouterPassword());
    }

    @Override
    public HgwDevice hgwDevicesObj() {
        // Null unless setHgwDevice has been called.
        return this.hgwDevice;
    }

    public boolean isEmpty() {
        return this.isEmpty;
    }

    public void setHgwDevice(HgwDevice hgwDevice) {
        this.hgwDevice = hgwDevice;
    }

    @Override
    public List<Host> getConnectedHosts() {
        // Always null; only the count in connectedHostsCount is kept.
        return null;
    }
}
