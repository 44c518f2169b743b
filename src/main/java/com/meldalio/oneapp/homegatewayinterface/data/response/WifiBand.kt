package com.meldalio.oneapp.homegatewayinterface.data.response

import app.core.EnumLabel
import java.io.Serializable

/**
 * Strings carry a space and unit, like "2.4 Ghz"; value has no val, so it isn't stored.
 */
enum class WifiBand(value: String): Serializable{
    @EnumLabel("2.4 Ghz")
    TWO_DOT_FOUR_GHZ("2.4 Ghz"),
    @EnumLabel("5.0 Ghz")
    FIVE_GHZ("5.0 Ghz")
}
