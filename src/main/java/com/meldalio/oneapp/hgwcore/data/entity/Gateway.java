/*
 * Holds a gateway's connection name, account, service ID, offer flag, last-update timestamp,
 * serial number and SpeedPort, exposed through plain getters and setters. Identity rests only on
 * serialNo: equals and hashCode ignore every other field. Two Gateways of this class with the same
 * serial therefore match in sets and maps even when their other data differ.
 */
package com.meldalio.oneapp.hgwcore.data.entity;

import com.meldalio.oneapp.hgwcore.data.entity.datamodel.SpeedPort;

import java.util.Objects;

public class Gateway {

    private String connectionName;
    private String userAccount;
    /**
     * Marked transient, so serializers that honour the modifier leave the SpeedPort out, and a
     * restored copy has it as null.
     */
    private transient SpeedPort speedPort;
    private boolean cpeConnected;
    private String serviceId;
    private boolean showOffer;
    /**
     * Only the two constructors that take a serial set this timestamp; the others leave it at 0.
     */
    private long lastUpdated;
    private String serialNo;

    @SuppressWarnings("Unused")
    public Gateway(String serialNo, long lastUpdated) {
        this.serialNo = serialNo;
        this.lastUpdated = lastUpdated;
    }

    /**
     * Extended constructor.
     * @param serialNo
     * @param speedPort
     * @param lastUpdated - timestamp of last update.
     */
    public Gateway(String serialNo, SpeedPort speedPort, long lastUpdated) {
        this.serialNo = serialNo;
        this.speedPort = speedPort;
        this.lastUpdated = lastUpdated;
    }

    @SuppressWarnings("Unused")
    public Gateway(SpeedPort speedPort) {
        this.speedPort = speedPort;
    }

    @SuppressWarnings("Unused")
    public Gateway(String connectionName, String userAccount, SpeedPort speedPort) {
        this.connectionName = connectionName;
        this.userAccount = userAccount;
        this.speedPort = speedPort;
    }

    /**
     * This is the fullest constructor, yet it leaves serialNo null. Until setSerialNo is called,
     * the instance equals every other Gateway whose serial is also null.
     */
    public Gateway(String connectionName, String userAccount, boolean cpeConnected, String serviceId, SpeedPort speedPort) {
        this.connectionName = connectionName;
        this.userAccount = userAccount;
        this.cpeConnected = cpeConnected;
        this.serviceId = serviceId;
        this.speedPort = speedPort;
    }

    public String getConnectionName() {
        return connectionName;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public SpeedPort getSpeedPort() {
        return speedPort;
    }

    public void setSpeedPort(SpeedPort speedPort) {
        this.speedPort = speedPort;
    }

    public boolean isCpeConnected() {
        return cpeConnected;
    }

    public void setCpeConnected(boolean cpeConnected) {
        this.cpeConnected = cpeConnected;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public boolean isShowOffer() {
        return showOffer;
    }

    public void setShowOffer(boolean showOffer) {
        this.showOffer = showOffer;
    }

    public String getSerialNo() {
        return serialNo;
    }

    /**
     * Changing the serial changes equals and hashCode. Don't do it while the Gateway is in a
     * HashSet or serves as a HashMap key, or it can no longer be found there.
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Gateway gateway = (Gateway) o;
        // Objects.equals counts two null serials as equal, so Gateways that have no serial all
        // compare equal to each other.
        return Objects.equals(serialNo, gateway.serialNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serialNo);
    }
}
