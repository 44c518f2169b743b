package com.meldalio.oneapp.service.data.entities.vas

import java.io.Serializable

/**
 * DESCRIPTION: Rule set for a service and to 'switch' it.
 */
data class ServiceStateRule(
        var id: String? = null,
        var state: String? = null,
        var dayPeriod: DayPeriod? = null,
        var days: MutableList<String>? = null
) : Serializable
