package com.meldalio.oneapp.homegatewayinterface.data.response

import app.core.EnumLabel
import java.io.Serializable

/**
 * value has no val, so it is neither stored nor readable after construction.
 */
enum class HomeStatus(value: String): Serializable{
    @EnumLabel("active")
    ACTIVE("active"),
    @EnumLabel("inactive")
    INACTIVE("inactive")
}
