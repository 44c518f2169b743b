/*
 * Gson maps the band labels to constants; the constructor string is not kept as a property.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class WifiBand(value: String): Serializable{
    /**
     * The JSON must match exactly, including the space and "Ghz".
     */
    @SerializedName("2.4 Ghz")
    TWO_DOT_FOUR_GHZ("2.4 Ghz"),
    @SerializedName("5.0 Ghz")
    FIVE_GHZ("5.0 Ghz")
}
