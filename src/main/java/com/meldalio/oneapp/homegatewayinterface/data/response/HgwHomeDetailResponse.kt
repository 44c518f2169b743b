/*
 * HgwHomeDetailResponse holds the gateway's home summary, covering internet state, Wi-Fi, meshes,
 * router and device count.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

data class HgwHomeDetailResponse(
    val name: String?,
    val service: String?,
    val type: String?,
    var ruleId: String?,
    val homeStatus: HomeStatus?,
    var internetStatus: HgwStatus?,
    var connectedDevices: Int,
    val wifi: List<WifiData>?,
    var meshes: List<Mesh>?,
    val router: RouterInfo?,
    var httpStatus:Int?,
    var status:String?
): Serializable {

    /**
     * Compares case-insensitively, and a null status gives false.
     */
    fun isItEmpty(): Boolean = status.equals("noContent", ignoreCase = true)

}
