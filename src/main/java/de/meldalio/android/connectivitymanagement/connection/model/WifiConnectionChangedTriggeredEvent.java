/*
 * Event carrying the SSID and reason of a Wi-Fi connection change, built through a fluent Builder.
 * Builder.build copies the builder's fields into a new event. newBuilder(copy) seeds a builder
 * from an existing event so single fields can be changed.
 */
package de.meldalio.android.connectivitymanagement.connection.model;

import de.meldalio.collect.models.records.kpi.ConnectionReason;

public class WifiConnectionChangedTriggeredEvent {

    private String ssid;

    private ConnectionReason connectionReason;

    /**
     * The fields are not final but have no setters, so an event does not change after build.
     */
    private WifiConnectionChangedTriggeredEvent(Builder builder) {
        this.ssid = builder.ssid;
        this.connectionReason = builder.connectionReason;
    }

    public String getSsid() {
        return ssid;
    }

    public ConnectionReason getConnectionReason() {
        return connectionReason;
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies both fields, so building without changes gives an event with the same SSID and
     * reason.
     */
    public static Builder newBuilder(WifiConnectionChangedTriggeredEvent copy) {
        Builder builder = new Builder();
        builder.ssid = copy.getSsid();
        builder.connectionReason = copy.getConnectionReason();
        return builder;
    }

    public static final class Builder {

        private String ssid;
        /**
         * Events get OS_TRIGGERED unless connectionReason is called. Passing null replaces the
         * default with null.
         */
        private ConnectionReason connectionReason = ConnectionReason.OS_TRIGGERED; //init default value

        private Builder() {
        }

        public final Builder ssid(String val) {
            this.ssid = val;
            return this;
        }

        public final Builder connectionReason(ConnectionReason val) {
            this.connectionReason = val;
            return this;
        }

        public final WifiConnectionChangedTriggeredEvent build() {
            return new WifiConnectionChangedTriggeredEvent(this);
        }
    }
}
