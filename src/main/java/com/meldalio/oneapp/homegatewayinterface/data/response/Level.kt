/*
 * Gson maps five level strings to these constants, and each constant keeps its string in value.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName

enum class Level(val value: String){
    @SerializedName("weekdays")
    WEEKDAYS("weekdays"),
    @SerializedName("weekend")
    WEEKEND("weekend"),
    /**
     * The JSON must use the exact camel case "varDays" and "varTime", because Gson's enum name
     * matching is case-sensitive.
     */
    @SerializedName("varDays")
    VARDAYS("varDays"),
    @SerializedName("varTime")
    VARTIME("varTime"),
    @SerializedName("basic")
    BASIC("basic")
}
