/*
 * Immutable pairing of a connection reason with a steering decision that states whether the
 * connection was moved to Wi-Fi or to mobile. The one-argument constructor sets the reason to
 * APP_TRIGGERED, and the two-argument form accepts any reason. Both values are readable through
 * accessors and printed by toString.
 */
package de.meldalio.android.connectivitymanagement.models;

import de.meldalio.collect.models.records.kpi.ConnectionReason;

public class ConnectionSteeringEvent {
    private final ConnectionReason connectionReason;
    private final SteeringDecision steeringDecision;

    public ConnectionSteeringEvent(SteeringDecision steeringDecision) {
        this(ConnectionReason.APP_TRIGGERED, steeringDecision);
    }

    public ConnectionSteeringEvent(ConnectionReason connectionReason, SteeringDecision steeringDecision) {
        this.connectionReason = connectionReason;
        this.steeringDecision = steeringDecision;
    }

    public ConnectionReason connectionReason() {
        return connectionReason;
    }

    public SteeringDecision steeringDecision() {
        return steeringDecision;
    }

    @Override
    public String toString() {
        return "ConnectionSteeringEvent{" +
                "connectionReason=" + connectionReason +
                ", steeringDecision=" + steeringDecision +
                '}';
    }

    public enum SteeringDecision {
        CHANGED_TO_WIFI,
        CHANGED_TO_MOBILE,

        ;
    }
}
