/*
 * Optional page id plus JSON entry-point and engagement arrays, defaulting to null.
 */
package com.evdedex.sdk

import org.json.JSONArray

data class MonitoringParams(
    val pageId: String? = null,
    val entryPoints: JSONArray? = null,
    val engagementAttributes: JSONArray? = null
)
