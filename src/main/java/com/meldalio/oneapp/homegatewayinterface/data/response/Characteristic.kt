/*
 * Holds one nullable name and value pair that describes a device, and can be serialized.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

data class Characteristic (
    val name: String?,
    val value: String?
) : Serializable
