/*
 * Models one device in the response, with nullable identity, characteristics, connection state,
 * last connection time and optional suspension details. Every field is nullable, so a missing JSON
 * property leaves null rather than failing.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

data class ConnectedDevice (
    val id: String?,
    val name: String?,
    val label: String?,
    val characteristics: List<Characteristic>?,
    val type: String?,
    val status: InternetState?,
    val lastConnectedDate: String?,
    val connectionType: String?,
    val suspensionPeriod: SuspensionPeriod?
) : Serializable
