/*
 * Holds the token and guid read from JSON; both may be null.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName

data class InitializeResponse(
    @field:SerializedName("token") val token: String?,
    @field:SerializedName("guid") val guid: String?
)
