package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * How fresh the device lists are: per kind of device, whether the data is stale and when it was
 * last refreshed.
 */
data class EntityMetadata(
    val userDevice: Freshness?,
    val meshDevice: Freshness?
) : Serializable {

    data class Freshness(
        val isStale: Boolean?,
        val lastRefreshTime: Long?
    ) : Serializable
}
