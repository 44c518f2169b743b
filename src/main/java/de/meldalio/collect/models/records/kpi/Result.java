/*
 * Gson writes these as "ok", "portal" or "blackhole" under NetworkChangeRecord's "result" key.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum Result {
    @SerializedName("ok") OK,
    @SerializedName("portal") PORTAL,
    @SerializedName("blackhole") BLACKHOLE
}
