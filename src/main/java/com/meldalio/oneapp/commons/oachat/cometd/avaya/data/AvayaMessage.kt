package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import app.core.ate

/**
 * The data class which represent the AvayaMessage
 */
data class AvayaMessage(
    @ate(ˏ = "event")
    val event: String? = "",
    @ate(ˏ = "callid")
    val callId: String? = "",
    @ate(ˏ = "chatmesg")
    var chatMessage: ChatUserData? = ChatUserData(),
    @ate(ˏ = "urlparams")
    val urlParams: String? = "",
    @ate(ˏ = "phrase")
    val phrase: String? = "",
    @ate(ˏ = "agentavailable")
    val agentAvailable:Boolean? = null,
    @ate(ˏ = "chatmesglist")
    var chatMessageList: List<ChatUserData>? = null
)
