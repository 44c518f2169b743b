package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import app.core.EnumLabel

/**
 * token and guid are nullable but have no defaults, so both must be passed.
 */
data class InitializeResponse(
    @field:EnumLabel("token") val token: String?,
    @field:EnumLabel("guid") val guid: String?
)
