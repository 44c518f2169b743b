/*
 * Gson maps "failed" and "success" to constants, and each keeps the same string in value.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName

enum class Status(val value: String){
    @SerializedName("failed")
    FAILED("failed"),
    @SerializedName("success")
    SUCCESS("success")
}
