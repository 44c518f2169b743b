/*
 * Holds a daily time window as start and end time strings, nested inside Period, each defaulting
 * to "00:00".
 */
package com.meldalio.oneapp.homegatewayinterface.data.request

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DayPeriod(
        @SerializedName("startTime") val startTime: String? = "00:00",
        @SerializedName("endTime") val endTime: String? = "00:00"
) : Serializable
