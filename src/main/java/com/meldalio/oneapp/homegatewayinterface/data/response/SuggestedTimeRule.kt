package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * A rule the time-rule list offers while the home has none: its icon, title, description (a
 * string resource), level, time window and days.
 */
data class SuggestedTimeRule(
        val icon: Int,
        val title: String,
        val description: Int,
        val level: Level,
        val startTime: String,
        val endTime: String,
        val days: List<Days>
) : Serializable
