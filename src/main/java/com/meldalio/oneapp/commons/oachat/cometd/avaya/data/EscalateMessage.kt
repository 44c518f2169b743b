package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import app.core.EnumLabel

/**
 * A plain class, not a data class, so equality is by reference and there is no copy. mediaType
 * defaults to LiveChat and is the only non-nullable field.
 */
class EscalateMessage(

    @field:EnumLabel("mediatype")
    var mediaType: String = "LiveChat",

    @field:EnumLabel("callhandle")
    var callHandle: String? = null,

    @field:EnumLabel("question")
    var escalateQuestion: String? = null,

    @field:EnumLabel("agentname")
    val agentName: String? = null,

    @field:EnumLabel("displayname")
    var displayName: String? = null,

    @field:EnumLabel("aicaddress")
    val aicAddress: String? = null,

    @field:EnumLabel("subject")
    val subject: String? = null,

    @field:EnumLabel("phone")
    val phoneno: String? = null,

    val faxNo: String? = null,

    @field:EnumLabel("prefresponsemethod")
    val prefResponseMethod: String? = null,

    @field:EnumLabel("sendtranscript")
    var isSendTranscript: Boolean? = null,

    @field:EnumLabel("sendemailto")
    var sendEmailTo: String? = null,

    @field:EnumLabel("eduvalues")
    val eduValues: Map<String, String>? = null
)
