/*
 * Gson-mapped reply holding a nullable "success" flag, message text and a free-form data map.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName

data class ResponseMessage(
    @SerializedName("success") var isState: Boolean?,
    @SerializedName("message") var message: String?,
    @SerializedName("data") var data: Map<String, Any?>?
)
