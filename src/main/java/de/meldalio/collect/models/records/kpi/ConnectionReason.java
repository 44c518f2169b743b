/*
 * Gson uses the annotation strings, so USER_TRIGGERD is written as "usertriggered", and renaming a
 * constant leaves the JSON unchanged.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum ConnectionReason {
    @SerializedName("apptriggered") APP_TRIGGERED,
    @SerializedName("usertriggered") USER_TRIGGERD,
    @SerializedName("ostriggered") OS_TRIGGERED,
    @SerializedName("unknown") UNKNOWN
}
