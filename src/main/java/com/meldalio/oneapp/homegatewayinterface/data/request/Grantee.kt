package com.meldalio.oneapp.homegatewayinterface.data.request

import java.io.Serializable

import o.nw

/**
 * entityType defaults to an empty string, while id defaults to null.
 */
data class Grantee(
        @nw(ˏ = "entityType") val entityType: String? = "",
        @nw(ˏ = "id") val id: String? = null
) : Serializable
