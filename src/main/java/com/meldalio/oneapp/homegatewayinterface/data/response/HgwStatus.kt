package com.meldalio.oneapp.homegatewayinterface.data.response

import app.core.EnumLabel

/**
 * Each label repeats its value string, so change both together when editing a constant.
 */
enum class HgwStatus(val value: String){
    @EnumLabel("paused")
    PAUSED("paused"),
    @EnumLabel("connected")
    CONNECTED("connected")
}
