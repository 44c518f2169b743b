/*
 * Lists the connection states a device can report. The SerializedName annotations let Gson map the
 * exact JSON text, such as "Suspended", to a constant. Text that matches no constant does not map
 * to any of these values.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName

enum class InternetState(val value: String) {
    @SerializedName("Connected")
    CONNECTED("Connected"),
    @SerializedName("Disconnected")
    DISCONNECTED("Disconnected"),
    @SerializedName("Blacklisted")
    BLACKLISTED("Blacklisted"),
    @SerializedName("Suspended")
    SUSPENDED("Suspended")
}
