package com.meldalio.oneapp.homegatewayinterface.data.response

import app.core.EnumLabel

enum class DeviceCategory(val value: String) {
    @EnumLabel(value = "smartphone")
    SMARTPHONE("smartphone"),
    @EnumLabel(value = "tablet")
    TABLET("tablet"),
    @EnumLabel(value = "laptop")
    LAPTOP("laptop"),
    @EnumLabel(value = "desktop")
    DESKTOP("desktop"),
    @EnumLabel(value = "tv")
    TV("tv"),
    @EnumLabel(value = "imac")
    IMAC("imac"),
    @EnumLabel(value = "deviceController")
    DEVICECONTROLLER("deviceController"),
    @EnumLabel(value = "router")
    ROUTER("router"),
    @EnumLabel(value = "watch")
    WATCH("watch"),
    @EnumLabel(value = "fixedLine")
    FIXEDLINE("fixedLine"),
    @EnumLabel(value = "iot")
    IOT("iot"),
    @EnumLabel(value = "printer")
    PRINTER("printer"),
    @EnumLabel(value = "dongle")
    DONGLE("dongle"),
    @EnumLabel(value = "wifi")
    WIFI("wifi"),
    @EnumLabel(value = "ethernet")
    ETHERNET("ethernet")
}
