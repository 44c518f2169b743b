/*
 * Interprets a connection entry read by Gson: the "ConnectionStatus" and "LastConnectionError"
 * strings are turned into online, authentication-failure and user-disconnect flags and into a
 * SpeedPort.ConnectionStatus value. Each query method recomputes its answer from those two strings
 * and stores it in a field. toString prints the stored fields, so it reflects only the queries
 * already made.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Interface {

    private static final String CONNECTION_STATUS_CONNECTED = "Connected";

    private static final String ERROR_AUTHENTICATION_FAILURE = "ERROR_AUTHENTICATION_FAILURE";
    private static final String ERROR_USER_DISCONNECT = "ERROR_USER_DISCONNECT";

    @SerializedName("LastConnectionError")
    private String lastConnectionError;

    @SerializedName("ConnectionStatus")
    private String pppInterfaceConnectionStatus;

    /**
     * Status info about connection
     */
    private boolean online;

    private boolean authenticationFailure;

    private boolean userDisconnectedRouter;

    private SpeedPort.ConnectionStatus newConnectionStatus;

    public boolean isOnlineByConnectionStatus() {
        online = isConnected();
        return online;
    }

    public boolean isAuthenticationFailure() {
        // A Connected status clears the flag whatever the error string says; otherwise a non-empty
        // error decides the value, and an empty or missing error keeps the last stored value,
        // which starts as false.
        if (isConnected()) {
            authenticationFailure = false;
        } else if (!TextUtils.isEmpty(lastConnectionError)) {
            authenticationFailure = lastConnectionError.equals(ERROR_AUTHENTICATION_FAILURE);
        }
        return authenticationFailure;
    }

    public boolean isUserDisconnectedRouter() {
        // This method only ever sets the flag to true and never clears it, so once it has returned
        // true it keeps doing so for this object.
        if (!isConnected() && !TextUtils.isEmpty(lastConnectionError) && lastConnectionError.equals(ERROR_USER_DISCONNECT)) {
            userDisconnectedRouter = true;
        }
        return userDisconnectedRouter;
    }

    public String getLastConnectionError() {
        return lastConnectionError;
    }

    /**
     * A missing "ConnectionStatus" counts as not connected.
     */
    private boolean isConnected() {
        // The comparison is case-sensitive, so "connected" in lower case counts as not connected.
        return CONNECTION_STATUS_CONNECTED.equals(pppInterfaceConnectionStatus);
    }

    public SpeedPort.ConnectionStatus getNewConnectionStatus() {
        // The lookup ignores case, so "connected" gives CONNECTED; an unknown or null status maps
        // to UNCONFIGURED.
        newConnectionStatus = SpeedPort.ConnectionStatus.getValue(pppInterfaceConnectionStatus);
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
