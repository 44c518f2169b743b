package com.meldalio.oneapp.homegatewayinterface.data.response

import app.core.EnumLabel
import java.io.Serializable

/**
 * Names differ from strings: STRONG is "high", POOR is "low"; value is not stored.
 */
enum class Strength(value: String):Serializable{
    @EnumLabel("excellent")
    EXCELLENT("excellent"),
    @EnumLabel("high")
    STRONG("high"),
    @EnumLabel("fair")
    FAIR("fair"),
    @EnumLabel("low")
    POOR("low"),
    @EnumLabel("no")
    NO("no")
}
