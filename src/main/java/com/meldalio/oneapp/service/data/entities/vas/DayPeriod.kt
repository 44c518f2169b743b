package com.meldalio.oneapp.service.data.entities.vas

import java.io.Serializable

/**
 * DESCRIPTION: Entity holding start and end time for a service rule.
 */
data class DayPeriod(var startTime: String? = null,
                 var endTime: String? = null
)
    : Serializable
