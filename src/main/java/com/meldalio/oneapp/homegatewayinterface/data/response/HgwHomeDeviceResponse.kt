/*
 * Holds a gateway's device lists, split into connected, disconnected and blocked, with HTTP and
 * status fields that drive the empty check.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

data class HgwHomeDeviceResponse(
    val lastUpdatedTime: Long,
    val entityMetadata: EntityMetadata?,
    var connected: List<Device>?,
    var disconnected: List<Device>?,
    var blocked: List<Device>?,
    var httpStatus: Int?,
    val status: String?
) :Serializable {

    /**
     * True only when httpStatus is 200 and status equals "noContent" in any case, such as
     * "NOCONTENT"; a null status gives false.
     */
    fun isItEmpty(): Boolean =
        httpStatus != null && httpStatus == 200 && status.equals("noContent", ignoreCase = true)

}
