/*
 * Reads a connection interface's ConnectionStatus and LastConnectionError strings and derives
 * status flags from them. Each getter recomputes its result from the raw strings and stores it in
 * a field. toString prints those stored values, so they show defaults until the matching getter
 * has run. Each flag checks the connected state before the error text.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("CQD_WRONG_VALUE_CHECK_CQReview")
public class Interface {

    public enum ConnectionStatus implements Serializable {

        UNCONFIGURED("Unconfigured"),
        CONNECTING("Connecting"),
        AUTHENTICATING("Authenticating"),
        CONNECTED("Connected"),
        PENDING_DISCONNECT("PendingDisconnect"),
        DISCONNECTING("Disconnecting"),
        DISCONNECTED("Disconnected"),;

        private final String name;

        ConnectionStatus(String name) {
            this.name = name;
        }

        @Override
        public final String toString() {
            return name;
        }

        /**
         * Matches the gateway text without regard to case, so "connected" gives CONNECTED. Null or
         * any unknown text falls back to UNCONFIGURED.
         */
        public static ConnectionStatus getValue(String name) {
            for (ConnectionStatus subState : ConnectionStatus.values()) {
                if (subState.toString().equalsIgnoreCase(name)) {
                    return subState;
                }
            }
            return ConnectionStatus.UNCONFIGURED;
        }
    }

    private static final String ERROR_AUTHENTICATION_FAILURE = "ERROR_AUTHENTICATION_FAILURE";
    private static final String ERROR_USER_DISCONNECT = "ERROR_USER_DISCONNECT";
    private static final String CONNECTION_STATUS_CONNECTED = "Connected";

    @SerializedName("LastConnectionError")
    private String lastConnectionError;

    @SerializedName("ConnectionStatus")
    private String pppInterfaceConnectionStatus;

    private boolean online;

    private boolean authenticationFailure;

    private boolean userDisconnectedRouter;

    private ConnectionStatus newConnectionStatus;

    /**
     * Also stores the result in online for toString.
     */
    public boolean isOnlineByConnectionStatus() {
        online = isConnected();
        return online;
    }

    /**
     * While connected, this resets to false. Otherwise a non-empty error decides it, and with no
     * error text the last stored value is returned, which starts as false.
     */
    public boolean isAuthenticationFailure() {
        if(isConnected()) {
            authenticationFailure = false;
        } else if(!TextUtils.isEmpty(lastConnectionError)) {
            authenticationFailure = lastConnectionError.equals(ERROR_AUTHENTICATION_FAILURE);
        }
        return authenticationFailure;
    }

    /**
     * Only ever sets the flag to true, when not connected and the error is exactly
     * ERROR_USER_DISCONNECT. Once true, it stays true for this object even after the status
     * becomes Connected.
     */
    public boolean isUserDisconnectedRouter() {
        if (!isConnected() && !TextUtils.isEmpty(lastConnectionError) && lastConnectionError.equals(ERROR_USER_DISCONNECT)) {
            userDisconnectedRouter = true;
        }
        return userDisconnectedRouter;
    }

    public String getLastConnectionError() {
        return lastConnectionError;
    }

    /**
     * Every status check above goes through here, so a null ConnectionStatus counts as not
     * connected for each of them.
     */
    private boolean isConnected() {
        return CONNECTION_STATUS_CONNECTED.equals(pppInterfaceConnectionStatus);
    }

    /**
     * Maps the raw status through ConnectionStatus.getValue on each call, so a missing status
     * gives UNCONFIGURED.
     */
    public ConnectionStatus getNewConnectionStatus() {
        newConnectionStatus = ConnectionStatus.getValue(pppInterfaceConnectionStatus);
        return newConnectionStatus;
    }

    @Override
    public String toString() {
        return "StatusInfo{" +
                "lastConnectionError='" + lastConnectionError + '\'' +
                ", online=" + online +
                ", authenticationFailure=" + authenticationFailure +
                ", userDisconnectedRouter=" + userDisconnectedRouter +
                ", newConnectionStatus=" + newConnectionStatus +
                '}';
    }

}
