package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/** One day of a suggested rule: its name, time window and index (0 Sunday … 6 Saturday). */
data class Days(val name: String, val startTime: String, val endTime: String, val index: Int) : Serializable
