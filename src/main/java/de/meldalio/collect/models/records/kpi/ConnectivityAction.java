/*
 * Gson writes these constants as the strings "connect" and "disconnect".
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum ConnectivityAction {
    @SerializedName("connect") CONNECT,
    @SerializedName("disconnect") DISCONNECT
}
