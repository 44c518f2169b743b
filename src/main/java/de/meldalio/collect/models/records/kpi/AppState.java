/*
 * Gson writes and reads these constants as "foreground" and "background".
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum AppState {
    @SerializedName("foreground") FOREGROUND,
    @SerializedName("background") BACKGROUND
}
