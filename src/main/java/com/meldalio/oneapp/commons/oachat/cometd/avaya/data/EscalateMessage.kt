/*
 * Describes an escalation request serialized with lowercase JSON keys such as mediatype,
 * callhandle and question. mediaType defaults to LiveChat, and every other field defaults to null.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so it gets no generated equals, hashCode, copy or
 * toString. faxNo has no SerializedName, so Gson uses the field name faxNo as its key.
 */
class EscalateMessage(

    @field:SerializedName("mediatype")
    var mediaType: String = "LiveChat",

    @field:SerializedName("callhandle")
    var callHandle: String? = null,

    @field:SerializedName("question")
    var escalateQuestion: String? = null,

    @field:SerializedName("agentname")
    val agentName: String? = null,

    @field:SerializedName("displayname")
    var displayName: String? = null,

    @field:SerializedName("aicaddress")
    val aicAddress: String? = null,

    @field:SerializedName("subject")
    val subject: String? = null,

    @field:SerializedName("phone")
    val phoneno: String? = null,

    val faxNo: String? = null,

    @field:SerializedName("prefresponsemethod")
    val prefResponseMethod: String? = null,

    @field:SerializedName("sendtranscript")
    var isSendTranscript: Boolean? = null,

    @field:SerializedName("sendemailto")
    var sendEmailTo: String? = null,

    @field:SerializedName("eduvalues")
    val eduValues: Map<String, String>? = null
)
