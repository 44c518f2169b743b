package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * A mesh device of the home network, as the home screen shows it.
 */
data class Mesh(
    val name: String?,
    val id: String?,
    val ip: String?,
    val connectionStrength: Strength?,
    val status: MeshStatus?
) : Serializable
