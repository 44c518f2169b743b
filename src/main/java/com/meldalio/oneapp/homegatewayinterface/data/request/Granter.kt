package com.meldalio.oneapp.homegatewayinterface.data.request

import java.io.Serializable

import o.nw

/**
 * Both fields default to null, so Granter() builds with nothing set.
 */
data class Granter(
        @nw(ˏ = "role") val role: String? = null,
        @nw(ˏ = "id") val id: String? = null
) : Serializable
