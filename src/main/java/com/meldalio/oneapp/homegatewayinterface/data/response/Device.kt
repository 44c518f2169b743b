/*
 * Device holds one device reported by the home gateway, with nullable fields that a Gson-style
 * mapping or the three-argument constructor fills. It implements java.io.Serializable, and its
 * isIt predicates derive display state from status, internetStatus, deviceType and connectionType.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.meldalio.oneapp.homegatewayinterface.data.request.ResourceType
import java.io.Serializable

data class Device(
    val id: String?,
    var name: String?,
    val ip: String?,
    var status: DeviceStatus?,
    var internetStatus: InternetStatus?,
    var ruleId: String?,
    val deviceType: ResourceType?,
    var deviceCategory: DeviceCategory?,
    val lastConnectedTime: String?,
    val connectionStrength: Strength?,
    val connectionType: String?,
    val allowBlocking: Boolean?,
    var connectedDevices: List<Device>?,
    var connectionDetail: ConnectionDetail?,
    var linkedTimeRules: List<TimeRuleResponse>?,
    var mac:String?,
    val whitelistRuleId:String?,
    var httpStatus: Int?
) : Serializable {
    /**
     * Sets every other field to null, so isItBlocked, isItConnected, isItPaused, isItDisconnected
     * and isItConnectedViaWifi all return false until those fields are set.
     */
    constructor(id: String?, name: String?, deviceType: ResourceType?) : this(
        id,
        name,
        null,
        null,
        null,
        null,
        deviceType,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    fun isItMesh() = (deviceType == ResourceType.MESH_DEVICE)

    fun isItBlocked() = (status == DeviceStatus.BLOCKED)

    /**
     * Both fields must be CONNECTED, so a device with status CONNECTED and internetStatus PAUSED
     * counts as paused, not connected.
     */
    fun isItConnected() = (status == DeviceStatus.CONNECTED && internetStatus == InternetStatus.CONNECTED)

    fun isItPaused() = (internetStatus == InternetStatus.PAUSED)

    fun isItDisconnected() = (status == DeviceStatus.DISCONNECTED)

    /**
     * Kotlin's nullable equals returns false when connectionType is null, and "WiFi" matches.
     */
    fun isItConnectedViaWifi() : Boolean = connectionType.equals("wifi", ignoreCase = true)

}
