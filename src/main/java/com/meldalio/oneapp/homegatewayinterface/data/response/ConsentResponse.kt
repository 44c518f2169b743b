package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/** One consent of the home router's service: its id, name, text and whether it is given. */
data class ConsentResponse(
        var id: String? = null,
        var name: String? = null,
        var description: String? = null,
        var accepted: Boolean? = null
) : Serializable
