/*
 * Holds one snapshot of a network connection: the connect and disconnect Connectivity events and a
 * ConnectionReason for each. Instances are made only through the nested Builder and have no
 * setters, so a change means building a new instance. newBuilder() starts from a freshly created
 * Connectivity for the connect event, OS_TRIGGERED for both reasons and a null disconnect event.
 * newBuilder(copy) seeds every field from an existing snapshot, so a caller can replace one field
 * and build a new one.
 */
package de.meldalio.android.connectivitymanagement.kpi;

import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.collect.models.records.kpi.ConnectionReason;

class CachedNetworkEvents {
    private Connectivity connectEvent;
    private ConnectionReason connectReason;
    private ConnectionReason disconnectReason;
    private Connectivity disconnectEvent;

    /**
     * Takes the builder's current values, so later builder calls do not change this instance. The
     * Connectivity and reason references are shared with the builder, not copied.
     */
    private CachedNetworkEvents(Builder builder) {
        connectEvent = builder.connectEvent;
        connectReason = builder.connectReason;
        disconnectReason = builder.disconnectReason;
        disconnectEvent = builder.disconnectEvent;
    }

    static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies all four fields from copy. A null copy throws a NullPointerException on the first
     * getter call.
     */
    static Builder newBuilder(CachedNetworkEvents copy) {
        Builder builder = new Builder();
        builder.connectEvent = copy.getConnectEvent();
        builder.disconnectEvent = copy.getDisconnectEvent();
        builder.connectReason = copy.getConnectReason();
        builder.disconnectReason = copy.getDisconnectReason();
        return builder;
    }

    Connectivity getConnectEvent() {
        return connectEvent;
    }

    ConnectionReason getConnectReason() {
        return connectReason;
    }

    ConnectionReason getDisconnectReason() {
        return disconnectReason;
    }

    Connectivity getDisconnectEvent() {
        return disconnectEvent;
    }

    @Override
    public String toString() {
        return "CachedNetworkEvents{" +
                "connectEvent=" + connectEvent +
                ", connectReason=" + connectReason +
                ", disconnectReason=" + disconnectReason +
                ", disconnectEvent=" + disconnectEvent +
                '}';
    }

    public static final class Builder {
        private Connectivity connectEvent;
        private Connectivity disconnectEvent;
        private ConnectionReason connectReason;
        private ConnectionReason disconnectReason;

        /**
         * disconnectEvent is left null, so a snapshot built without disconnectEvent(...) has no
         * disconnect side.
         */
        private Builder() {
            connectEvent = Connectivity.create();
            connectReason = ConnectionReason.OS_TRIGGERED;
            disconnectReason = ConnectionReason.OS_TRIGGERED;
        }

        final Builder connectEvent(Connectivity val) {
            connectEvent = val;
            return this;
        }

        final Builder disconnectEvent(Connectivity val) {
            disconnectEvent = val;
            return this;
        }

        final Builder connectReason(ConnectionReason val) {
            connectReason = val;
            return this;
        }

        final Builder disconnectReason(ConnectionReason val) {
            disconnectReason = val;
            return this;
        }

        /**
         * Each call yields a new instance, so one builder can produce several snapshots that
         * differ only in the setters called in between.
         */
        public final CachedNetworkEvents build() {
            return new CachedNetworkEvents(this);
        }
    }
}
