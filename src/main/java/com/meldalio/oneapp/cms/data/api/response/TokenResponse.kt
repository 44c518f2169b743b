package com.meldalio.oneapp.cms.data.api.response

import app.core.EnumLabel

/**
 * Both tokens may be null; the two expiry fields are non-null Ints.
 */
data class TokenResponse(
    @EnumLabel("access_token") val accessToken: String?,
    @EnumLabel("expires_in") val expiresIn: Int,
    @EnumLabel("refresh_expires_in") val refreshExpiresIn: Int,
    @EnumLabel("refresh_token") val refreshToken: String?
)
