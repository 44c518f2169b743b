/*
 * Gson reads strength levels by their JSON strings; the constructor string is not kept as a
 * property.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class Strength(value: String):Serializable{
    @SerializedName("excellent")
    EXCELLENT("excellent"),
    /**
     * The names differ from the JSON here: STRONG reads "high" and POOR reads "low".
     */
    @SerializedName("high")
    STRONG("high"),
    @SerializedName("fair")
    FAIR("fair"),
    @SerializedName("low")
    POOR("low"),
    @SerializedName("no")
    NO("no")
}
