package com.meldalio.oneapp.homegatewayinterface.data.request

import com.google.gson.annotations.SerializedName

/** The kind of home an adhoc rule is set in. */
enum class HomeType {
    @SerializedName("connectedHome")
    CONNECTED_HOME
}
