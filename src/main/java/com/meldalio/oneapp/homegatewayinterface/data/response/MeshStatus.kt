/*
 * Mesh states are matched against the upper-case JSON strings, and Gson's matching is
 * case-sensitive, so "connected" would not match.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName

enum class MeshStatus(val value: String){
    @SerializedName("CONNECTED")
    CONNECTED("CONNECTED"),
    @SerializedName("DISCONNECTED")
    DISCONNECTED("DISCONNECTED")
}
