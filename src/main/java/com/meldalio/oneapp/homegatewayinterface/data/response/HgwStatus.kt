/*
 * Gson maps the "paused" and "connected" strings to these constants, and each constant keeps the
 * same string in value.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName

enum class HgwStatus(val value: String){
    @SerializedName("paused")
    PAUSED("paused"),
    @SerializedName("connected")
    CONNECTED("connected")
}
