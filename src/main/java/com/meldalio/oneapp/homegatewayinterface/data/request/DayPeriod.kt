package com.meldalio.oneapp.homegatewayinterface.data.request

import java.io.Serializable

import o.nw

/**
 * Both times default to "00:00", so leaving out a bound gives identical start and end.
 */
data class DayPeriod(
        @nw(ˏ = "startTime") val startTime: String? = "00:00",
        @nw(ˏ = "endTime") val endTime: String? = "00:00"
) : Serializable
