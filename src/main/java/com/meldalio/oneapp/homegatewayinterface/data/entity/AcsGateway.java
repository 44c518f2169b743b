/*
 * Adapts an HgwDevice record to IGateway for a gateway that starts marked TR69-compatible. Name,
 * serial and active state read through to the wrapped device. Password, base URL, manufacturer and
 * update time are fixed empty strings, and broadband status is fixed at UP. Protocols and features
 * live in mutable sets that callers extend through the add methods. Hosts, product id and
 * manageable asset are plain settable slots.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity;

import com.meldalio.oneapp.service.data.entities.service.details.HgwDevice;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AcsGateway implements IGateway {
    private List<Host> hosts;
    private HgwDevice hgwDevice;
    private long createdOn;
    private Set<GatewayFeature> gatewayFeatures;
    private Set<Protocol> compatibleProtocols;
    private String productId;
    private IManageableAsset manageableAsset;

    /**
     * The sets are created before addCompatibleProtocols runs, since it writes into one of them.
     * createdOn is stamped once, at construction.
     */
    public AcsGateway(HgwDevice hgwDevice) {
        this.gatewayFeatures = new HashSet<>();
        this.compatibleProtocols = new HashSet<>();
        this.createdOn = System.currentTimeMillis();
        addCompatibleProtocols(Protocol.TR69);
        this.hgwDevice = hgwDevice;
    }

    public void setHgwDevice(HgwDevice hgwDevice) {
        this.hgwDevice = hgwDevice;
    }

    public HgwDevice getHgwDevice() {
        return this.hgwDevice;
    }

    @Override
    public String updatedAt() {
        return "";
    }

    @Override
    public long createdOn() {
        return this.createdOn;
    }

    @Override
    public String deviceName() {
        // The read-through methods need a non-null hgwDevice; with null they throw
        // NullPointerException.
        return this.hgwDevice.getName();
    }

    @Override
    public String deviceSerial() {
        return this.hgwDevice.productSerialNumber();
    }

    @Override
    public String modelName() {
        // Returns null, unlike the other identity fields here, which return "".
        return null;
    }

    @Override
    public String manufacturer() {
        return "";
    }

    @Override
    public String password() {
        return "";
    }

    @Override
    public String baseUrl() {
        // Being empty, this makes provideRestClient return null for ACS gateways.
        return "";
    }

    @Override
    public boolean isActive() {
        // Compares without case, so "Active" and "ACTIVE" both count. A null status throws
        // NullPointerException.
        return this.hgwDevice.getStatus().equalsIgnoreCase("active");
    }

    @Override
    public PhysicalLinkStatus broadbandStatus() {
        return PhysicalLinkStatus.UP;
    }

    @Override
    public Set<GatewayFeature> gatewaySupportedFeatures() {
        // Returns the live set, so changes by the caller show up in later calls.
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
    public Object getRaw() {
        // Both getRaw and hgwDevicesObj return the same wrapped device object.
        return this.hgwDevice;
    }

    @Override
    public HgwDevice hgwDevicesObj() {
        return this.hgwDevice;
    }

    public void setGatewayFeatures(Set<GatewayFeature> set) {
        // Replaces the whole set. Passing null makes addGatewayFeatures throw afterwards.
        this.gatewayFeatures = set;
    }

    public void addGatewayFeatures(GatewayFeature gatewayFeature) {
        this.gatewayFeatures.add(gatewayFeature);
    }

    @Override
    public List<Host> getConnectedHosts() {
        // Null until setHosts is called.
        return this.hosts;
    }

    public void setHosts(List<Host> hosts) {
        this.hosts = hosts;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public IManageableAsset getManageableAsset() {
        return this.manageableAsset;
    }

    public void setManageableAsset(IManageableAsset iManageableAsset) {
        this.manageableAsset = iManageableAsset;
    }
}
