package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * A time rule as the server lists it: whether it is applied, and to how many devices.
 */
class TimeRuleResponse(
    private val id: String?,
    private val name: String?,
    private val applied: Boolean?,
    private val deviceCount: Int?,
    private val periods: List<com.meldalio.oneapp.homegatewayinterface.data.request.DayPeriod>? = null
) : Serializable {

    fun getPeriods(): List<com.meldalio.oneapp.homegatewayinterface.data.request.DayPeriod>? = periods


    fun getId(): String? = id

    fun getName(): String? = name

    fun getApplied(): Boolean? = applied

    fun getDeviceCount(): Int? = deviceCount
}
