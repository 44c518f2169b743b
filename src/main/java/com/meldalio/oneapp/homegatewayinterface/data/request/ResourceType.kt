package com.meldalio.oneapp.homegatewayinterface.data.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The kind of device a rule or a device entry of the home gateway refers to.
 */
enum class ResourceType(val value: String) : Serializable {
    @SerializedName("userDevice")
    USER_DEVICE("userDevice"),
    @SerializedName("meshDevice")
    MESH_DEVICE("meshDevice")
}
