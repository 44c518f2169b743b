package com.meldalio.oneapp.homegatewayinterface.data.response

import app.core.EnumLabel

enum class DeviceStatus(val value: String) {
    @EnumLabel(value = "connected")
    CONNECTED("connected"),
    @EnumLabel(value = "disconnected")
    DISCONNECTED("disconnected"),
    @EnumLabel(value = "blocked")
    BLOCKED("blocked")
}
