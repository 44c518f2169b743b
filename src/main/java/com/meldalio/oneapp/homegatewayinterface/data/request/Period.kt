/*
 * Pairs a list of day strings with one daily time window; neither has a default, so callers must
 * pass both.
 */
package com.meldalio.oneapp.homegatewayinterface.data.request

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Period(
        @SerializedName("days") val days: List<String?>?,
        @SerializedName("dayPeriod") val dayPeriod: DayPeriod?
) : Serializable
