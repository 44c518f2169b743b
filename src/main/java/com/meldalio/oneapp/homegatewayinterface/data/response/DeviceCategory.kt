/*
 * DeviceCategory lists the device kinds a gateway response can report, each tied to its JSON
 * string through Gson's SerializedName annotation.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName

/**
 * value repeats the annotated string so code can read it directly. It is not a lowercased constant
 * name, as DEVICECONTROLLER maps to "deviceController".
 */
enum class DeviceCategory(val value: String) {
    @SerializedName("smartphone")
    SMARTPHONE("smartphone"),
    @SerializedName("tablet")
    TABLET("tablet"),
    @SerializedName("laptop")
    LAPTOP("laptop"),
    @SerializedName("desktop")
    DESKTOP("desktop"),
    @SerializedName("tv")
    TV("tv"),
    @SerializedName("imac")
    IMAC("imac"),
    @SerializedName("deviceController")
    DEVICECONTROLLER("deviceController"),
    @SerializedName("router")
    ROUTER("router"),
    @SerializedName("watch")
    WATCH("watch"),
    @SerializedName("fixedLine")
    FIXEDLINE("fixedLine"),
    @SerializedName("iot")
    IOT("iot"),
    @SerializedName("printer")
    PRINTER("printer"),
    @SerializedName("dongle")
    DONGLE("dongle"),
    @SerializedName("wifi")
    WIFI("wifi"),
    @SerializedName("ethernet")
    ETHERNET("ethernet")
}
