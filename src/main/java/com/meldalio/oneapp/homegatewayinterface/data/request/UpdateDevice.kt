/*
 * Carries a new label and status for a device; both default to null, so either may be omitted.
 */
package com.meldalio.oneapp.homegatewayinterface.data.request

data class UpdateDevice(
        val label: String? = null,
        val status: String? = null
)
