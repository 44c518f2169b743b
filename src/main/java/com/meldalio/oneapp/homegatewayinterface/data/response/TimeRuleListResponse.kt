package com.meldalio.oneapp.homegatewayinterface.data.response

/** The home's timed rules. */
data class TimeRuleListResponse(val rules: List<TimeRuleDetailResponse>? = null)
