package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName

/** The Avaya chat's open request: the time and the device's time-zone offset, both as text. */
data class ChatOpenPayload(
    @field:SerializedName("operation") val operation: String,
    @field:SerializedName("timestamp") val timestamp: String?,
    @field:SerializedName("timezoneoffset") val timezoneOffset: String?) {
    /** The fields that are set, under their names on the channel. */
    fun toMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
        operation?.let { put("operation", it) }
        timestamp?.let { put("timestamp", it) }
        timezoneOffset?.let { put("timezoneoffset", it) }
    }
}
