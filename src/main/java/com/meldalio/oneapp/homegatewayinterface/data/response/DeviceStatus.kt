/*
 * DeviceStatus maps the gateway's connected, disconnected and blocked strings to constants through
 * Gson annotations.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName

enum class DeviceStatus(val value: String) {
    @SerializedName("connected")
    CONNECTED("connected"),
    @SerializedName("disconnected")
    DISCONNECTED("disconnected"),
    @SerializedName("blocked")
    BLOCKED("blocked")
}
