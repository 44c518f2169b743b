/*
 * Wraps a nullable list of connected devices so the whole response can be serialized.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

data class BffConnectedDevices (
    val bffConnectedDevices: List<ConnectedDevice>?,
) : Serializable
