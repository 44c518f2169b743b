package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/** One timed rule: its id, name, status and the devices it applies to. */
data class TimeRuleDetailResponse(
        val ruleId: String? = null,
        val name: String? = null,
        val status: String? = null,
        val deviceIds: List<String>? = null
) : Serializable
