/*
 * Gson writes these as "2g" to "5g", "wifi" or "unknown"; NetworkChangeRecord uses this type for
 * both the current and the previous connection.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum ConnectionType {
    @SerializedName("2g") TWO_G,
    @SerializedName("3g") THREE_G,
    @SerializedName("4g") FOUR_G,
    @SerializedName("5g") FIVE_G,
    @SerializedName("wifi") WIFI,
    @SerializedName("unknown") UNKNOWN
}
