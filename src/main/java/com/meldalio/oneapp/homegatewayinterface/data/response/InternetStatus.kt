package com.meldalio.oneapp.homegatewayinterface.data.response

import app.core.EnumLabel
import java.io.Serializable

/**
 * Same constants and strings as HgwStatus, but this type is Serializable and distinct.
 */
enum class InternetStatus (val value: String):Serializable{
    @EnumLabel("paused")
    PAUSED("paused"),
    @EnumLabel("connected")
    CONNECTED("connected")
}
