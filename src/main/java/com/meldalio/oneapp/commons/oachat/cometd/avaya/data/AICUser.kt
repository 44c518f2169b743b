package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import app.core.ate

/**
 * tenant defaults to "DefaultTenant"; every other field defaults to null.
 */
data class AICUser(
    @ate(ˏ = "username")val userName:String? = null,
    @ate(ˏ = "tenant")val tenant:String? = "DefaultTenant",
    @ate(ˏ = "language")val language:String? = null,
    @ate(ˏ = "userrole")val userRole:String? = null
)
