/*
 * Gson maps the home states "active" and "inactive" through the annotations; the constructor
 * string is not kept as a property.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class HomeStatus(value: String): Serializable{
    @SerializedName("active")
    ACTIVE("active"),
    @SerializedName("inactive")
    INACTIVE("inactive")
}
