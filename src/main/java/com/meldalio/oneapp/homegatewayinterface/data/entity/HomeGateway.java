/*
 * Mutable record tying a serial number to a gateway connection, with protocol, priority,
 * connection state and account fields. Identity is the serial number alone: equals and hashCode
 * ignore every other field. A HashSet or HashMap keyed by HomeGateway therefore keeps one entry
 * per serial.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity;

import java.util.Objects;

public class HomeGateway {
    private String connectionName;
    private boolean cpeConnected;
    private IGateway gateway;
    private long lastUpdated;
    private int priority;
    private Protocol protocol;
    private String serialNo;
    private String serviceId;
    private boolean showOffer;
    private String userAccount;

    /**
     * Leaves priority at 0 and protocol null, unlike the two-argument constructor.
     */
    public HomeGateway() {
    }

    /**
     * Defaults priority to 3 and protocol to TR64; other fields stay unset.
     */
    public HomeGateway(String str, long j) {
        this.serialNo = str;
        this.lastUpdated = j;
        this.priority = 3;
        this.protocol = Protocol.TR64;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public Protocol getProtocol() {
        return this.protocol;
    }

    public String getConnectionName() {
        return this.connectionName;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }

    public String getUserAccount() {
        return this.userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public boolean isCpeConnected() {
        return this.cpeConnected;
    }

    public void setCpeConnected(boolean cpeConnected) {
        this.cpeConnected = cpeConnected;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public boolean isShowOffer() {
        return this.showOffer;
    }

    public void setShowOffer(boolean showOffer) {
        this.showOffer = showOffer;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public long getLastUpdated() {
        return this.lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public IGateway getGateway() {
        return this.gateway;
    }

    public void setGateway(IGateway iGateway) {
        this.gateway = iGateway;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means an instance of a subclass never equals a plain HomeGateway,
        // even with the same serial.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Objects.equals lets two records that both have a null serial compare equal.
        return Objects.equals(this.serialNo, ((HomeGateway) obj).serialNo);
    }

    @Override
    public int hashCode() {
        // Hashes only serialNo, which keeps hashCode consistent with equals.
        return Objects.hash(new Object[]{this.serialNo});
    }
}
