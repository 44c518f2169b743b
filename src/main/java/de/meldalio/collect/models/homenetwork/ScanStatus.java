/*
 * Three scan outcomes; Gson reads and writes each one as its SerializedName string.
 */
package de.meldalio.collect.models.homenetwork;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public enum ScanStatus {
    @SerializedName("notBlacklisted")
    NOT_BLACKLISTED,
    @SerializedName("blacklisted")
    BLACKLISTED,
    @SerializedName("forced")
    FORCED
}
