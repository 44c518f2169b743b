/*
 * Lists the radio technologies a cellular record can report. Gson writes each one as its lowercase
 * annotation string, for example LTE as "lte".
 */
package de.meldalio.collect.models.records.cellular;

import com.google.gson.annotations.SerializedName;

public enum RadioTechnologies {
    @SerializedName("cdma")
    CDMA,

    @SerializedName("gsm")
    GSM,

    @SerializedName("lte")
    LTE,

    @SerializedName("wcdma")
    WCDMA,

    @SerializedName("unknown")
    UNKNOWN
}
