package com.meldalio.oneapp.homegatewayinterface.data.request

/** A timed rule to create or update: its id, name, the devices it applies to and its periods. */
data class CreateRuleRequest(
        val ruleId: String? = null,
        val name: String? = null,
        val deviceIds: List<String>? = null,
        val periods: List<DayPeriod>? = null
)
