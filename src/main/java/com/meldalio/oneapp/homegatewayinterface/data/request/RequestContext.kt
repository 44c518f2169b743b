package com.meldalio.oneapp.homegatewayinterface.data.request

/**
 * What a cloud job acts on: the home, the device or rule, the tags (contexts) the caller gave, and
 * the job's identifier. Sent as JSON in the context query of the first request.
 */
data class RequestContext(
        val homeId: String,
        val resourceId: String?,
        val contexts: List<String>,
        val identifier: Identifier
) {
    constructor(homeId: String, contexts: List<String>, resourceId: String?, identifier: Identifier) :
            this(homeId, resourceId, contexts, identifier)
}
