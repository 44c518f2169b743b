/*
 * Login body for the csportal login call, written by Gson under lowercase keys; only tenant has a
 * non-null default.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName

data class AICUser(
    @SerializedName("username")val userName:String? = null,
    @SerializedName("tenant")val tenant:String? = "DefaultTenant",
    @SerializedName("language")val language:String? = null,
    @SerializedName("userrole")val userRole:String? = null
)
