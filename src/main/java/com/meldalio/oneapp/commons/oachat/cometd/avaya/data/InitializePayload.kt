/*
 * Carries a session id, site and JWT under matching JSON keys. site defaults to mobileapp, and the
 * others default to null.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName

data class InitializePayload(
    @field:SerializedName("aicSessionId") val aicSessionId: String? = null,
    @field:SerializedName("site") val site: String? = "mobileapp",
    @field:SerializedName("jwtAuth") val jwtAuth: String? = null
)
