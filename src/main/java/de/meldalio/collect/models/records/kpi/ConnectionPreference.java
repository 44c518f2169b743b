/*
 * JSON names differ from constant names: ALWAYS_BEST_CONNECTED travels as "alwaysBestConnection".
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum ConnectionPreference {
    @SerializedName("alwaysBestConnection") ALWAYS_BEST_CONNECTED,
    @SerializedName("wifiFirst") WIFI_FIRST
}
