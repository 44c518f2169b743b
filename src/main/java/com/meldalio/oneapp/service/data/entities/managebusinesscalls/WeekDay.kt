package com.meldalio.oneapp.service.data.entities.managebusinesscalls

import app.core.TimeRuleDay

/**
 * One day of a business-calls time rule as the time rules screen shows it: the day and whether
 * the rule applies on it.
 */
data class WeekDay(val week: TimeRuleDay, var selected: Boolean)
