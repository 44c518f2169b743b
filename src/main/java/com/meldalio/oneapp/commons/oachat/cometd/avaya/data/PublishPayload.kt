package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName

/** A message published on the Avaya chat channel: the operation, the call and its text or typing state. */
data class PublishPayload(
    @field:SerializedName("operation") val operation: String,
    @field:SerializedName("callid") val callId: String? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("typing") val typing: String? = null) {
    /** The fields that are set, under their names on the channel. */
    fun toMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
        operation?.let { put("operation", it) }
        callId?.let { put("callid", it) }
        message?.let { put("message", it) }
        typing?.let { put("typing", it) }
    }
}
