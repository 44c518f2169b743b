package com.meldalio.oneapp.homegatewayinterface.data.request

/** The router's new Wi-Fi password. */
data class UpdatePasswordRequest(val password: String? = null)
