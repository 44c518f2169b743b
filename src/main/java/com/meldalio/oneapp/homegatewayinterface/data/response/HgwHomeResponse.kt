package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/** The home of a home router's service: its id and name. */
data class HgwHomeResponse(
        var id: String? = null,
        var name: String? = null
) : Serializable
