package com.meldalio.oneapp.homegatewayinterface.data.response

/** The home's timed rules. */
data class TimeRuleListResponse(val rules: List<TimeRuleDetailResponse>? = null) {

    /** The rules as the list shows them: applied while active, with the number of their devices. */
    fun getCurrentRules(): List<TimeRuleResponse>? = rules?.map {
        TimeRuleResponse(it.ruleId, it.name, "active".equals(it.status, true), it.deviceIds?.size ?: 0, it.periods)
    }
}
