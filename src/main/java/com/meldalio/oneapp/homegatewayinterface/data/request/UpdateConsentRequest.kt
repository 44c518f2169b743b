package com.meldalio.oneapp.homegatewayinterface.data.request

/** A router consent given or withdrawn. */
data class UpdateConsentRequest(val productId: String? = null, val consentId: String? = null, val accepted: Boolean = false)
