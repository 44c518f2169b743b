/*
 * Gson writes each constant as its lowercase annotation value, for example WALLEDGARDEN as
 * "walledgarden".
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum ConnectionMethod {
    @SerializedName("wispr") WISPR,
    @SerializedName("psk") PSK,
    @SerializedName("sim") SIM,
    @SerializedName("direct") DIRECT,
    @SerializedName("walledgarden") WALLEDGARDEN,
    @SerializedName("unknown") UNKNOWN
}
