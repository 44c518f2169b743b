package com.meldalio.oneapp.homegatewayinterface.data.response

import app.core.EnumLabel

/**
 * Unlike the other status enums here, labels and values are all upper case.
 */
enum class MeshStatus(val value: String){
    @EnumLabel("CONNECTED")
    CONNECTED("CONNECTED"),
    @EnumLabel("DISCONNECTED")
    DISCONNECTED("DISCONNECTED")
}
