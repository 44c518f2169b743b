/*
 * The actions an adhoc rule can take; Gson writes each one as its annotated name, for example
 * INTERNET_PAUSE as internetPause.
 */
package com.meldalio.oneapp.homegatewayinterface.data.request

import com.google.gson.annotations.SerializedName

/** What an adhoc rule does. */
enum class Action {
    @SerializedName("deviceWhitelist")
    DEVICE_WHITELIST,
    @SerializedName("internetPause")
    INTERNET_PAUSE,
    @SerializedName("deviceBlock")
    DEVICE_BLOCK
}
