package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * The router's details; onlineTime is the time online in seconds, as text.
 */
data class RouterInfo(
    val model: String?,
    val firmwareVersion: String?,
    val ipAddress: String?,
    val onlineTime: String?
) : Serializable
