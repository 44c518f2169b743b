package com.meldalio.oneapp.homegatewayinterface.data.request

import java.io.Serializable

import o.nw

/**
 * Neither field has a default, so both must be passed, though either may be null.
 */
data class Period(
        @nw(ˏ = "days") val days: List<String?>?,
        @nw(ˏ = "dayPeriod") val dayPeriod: DayPeriod?
) : Serializable
