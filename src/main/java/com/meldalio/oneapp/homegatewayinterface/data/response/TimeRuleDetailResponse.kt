package com.meldalio.oneapp.homegatewayinterface.data.response

import com.meldalio.oneapp.homegatewayinterface.data.request.DayPeriod
import java.io.Serializable

/** One timed rule: its id, name, status, the devices it applies to and its periods. */
data class TimeRuleDetailResponse(
        val ruleId: String? = null,
        val name: String? = null,
        val status: String? = null,
        val deviceIds: List<String>? = null,
        val periods: List<DayPeriod>? = null
) : Serializable {

    /** The periods, as the create job's analytics read them. */
    fun getDays(): List<DayPeriod>? = periods
}
