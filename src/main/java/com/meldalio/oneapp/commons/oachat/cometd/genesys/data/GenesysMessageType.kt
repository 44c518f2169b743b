package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

import com.google.gson.annotations.SerializedName

/** The kind of one entry of a Genesys chat message, as the chat server names it. */
enum class GenesysMessageType {
    @SerializedName("Message") MESSAGE,
    @SerializedName("PushUrl") PUSH_URL,
    @SerializedName("Notice") NOTICE,
    @SerializedName("CustomNotice") CUSTOM_NOTICE,
    @SerializedName("ParticipantJoined") PARTICIPANT_JOINED,
    @SerializedName("ParticipantLeft") PARTICIPANT_LEFT,
    @SerializedName("FileUploaded") FILE_UPLOADED,
    @SerializedName("TypingStarted") TYPING_STARTED,
    @SerializedName("TypingStopped") TYPING_STOPPED,
    @SerializedName("ReadReceipt") READ_RECEIPT,
    @SerializedName("Structured") STRUCTURED
}
