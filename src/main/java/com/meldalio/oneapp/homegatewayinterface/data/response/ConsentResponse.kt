package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/** One consent of the home router's service: its code, its text and whether it is given or required. */
data class ConsentResponse(
        var code: String? = null,
        var consentDetail: ConsentDetail = ConsentDetail(),
        var isGranted: Boolean = false,
        var required: Boolean = false,
        var consentUpdated: String? = null
) : Serializable {

    /** A consent's title and its text (HTML). */
    data class ConsentDetail(var consentTitle: String? = null, var text: String? = null) : Serializable
}
