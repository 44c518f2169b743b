package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * The addresses under which a device is connected.
 */
class ConnectionDetail(
    private val mac: String?,
    private val ipv4: String?,
    private val ipv6: String?
) : Serializable {

    fun getMac(): String? = mac

    fun getIpv4(): String? = ipv4

    fun getIpv6(): String? = ipv6
}
