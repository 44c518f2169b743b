package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName

/**
 * The data class which represent the AvayaMessage
 */
data class AvayaMessage(
    @SerializedName("event")
    val event: String? = "",
    @SerializedName("callid")
    val callId: String? = "",
    @SerializedName("chatmesg")
    var chatMessage: ChatUserData = ChatUserData(),
    @SerializedName("urlparams")
    val urlParams: String? = "",
    @SerializedName("phrase")
    val phrase: String? = "",
    @SerializedName("agentavailable")
    val agentAvailable:Boolean? = null,
    @SerializedName("chatmesglist")
    var chatMessageList: List<ChatUserData>? = null
)
