package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import app.core.EnumLabel

/**
 * site defaults to mobileapp; aicSessionId and jwtAuth start as null.
 */
data class InitializePayload(
    @field:EnumLabel("aicSessionId") val aicSessionId: String? = null,
    @field:EnumLabel("site") val site: String? = "mobileapp",
    @field:EnumLabel("jwtAuth") val jwtAuth: String? = null
)
