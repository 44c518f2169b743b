/*
 * Holds a token reply read with Gson, mapping its snake_case JSON keys to these properties. Only
 * the two token strings are nullable.
 */
package com.meldalio.oneapp.cms.data.api.response

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("refresh_expires_in") val refreshExpiresIn: Int,
    @SerializedName("refresh_token") val refreshToken: String?
)
