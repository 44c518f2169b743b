package com.meldalio.oneapp.homegatewayinterface.data.response

import app.core.EnumLabel

/**
 * varDays and varTime keep camel case in label and value, unlike the lower-case rest.
 */
enum class Level(val value: String){
    @EnumLabel("weekdays")
    WEEKDAYS("weekdays"),
    @EnumLabel("weekend")
    WEEKEND("weekend"),
    @EnumLabel("varDays")
    VARDAYS("varDays"),
    @EnumLabel("varTime")
    VARTIME("varTime"),
    @EnumLabel("basic")
    BASIC("basic")
}
