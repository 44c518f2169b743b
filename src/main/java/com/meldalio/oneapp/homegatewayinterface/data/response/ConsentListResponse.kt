package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/** The consents of the home router's service. */
data class ConsentListResponse(
        var consents: List<ConsentResponse>? = null
) : Serializable
