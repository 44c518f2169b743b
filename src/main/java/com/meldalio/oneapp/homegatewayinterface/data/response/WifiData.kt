package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * One Wi-Fi network of the home gateway.
 */
data class WifiData(
    val ssid: String?,
    val band: WifiBand?,
    val enabled: Boolean?
) : Serializable
