/*
 * Gson writes these constants as "none", "2g" through "5g", or "unknown", the same cellular labels
 * ConnectionType uses.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum Coexistence {
    @SerializedName("none") NONE,
    @SerializedName("2g") TWO_G,
    @SerializedName("3g") THREE_G,
    @SerializedName("4g") FOUR_G,
    @SerializedName("5g") FIVE_G,
    @SerializedName("unknown") UNKNOWN
}
