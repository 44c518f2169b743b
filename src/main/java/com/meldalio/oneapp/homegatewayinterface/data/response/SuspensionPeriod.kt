/*
 * Carries only the identifier of a device's suspension period, which is nullable and serializable.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

data class SuspensionPeriod (
    val id: String?,
) : Serializable
