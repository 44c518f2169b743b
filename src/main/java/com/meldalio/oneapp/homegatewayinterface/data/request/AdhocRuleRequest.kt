package com.meldalio.oneapp.homegatewayinterface.data.request

/** An adhoc rule (pause, whitelist) on a device or the whole home. */
data class AdhocRuleRequest(
        val resourceType: ResourceType? = null,
        val action: Action? = null,
        val resourceId: String? = null,
        val homeType: HomeType? = null
)
