package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** What the Genesys chat server sends on the chat's channel: the chat's ids and the entries since the last message. */
data class GenesysMessage(val chatId: String? = null, val secureKey: String? = null, val messages: List<CMessage>? = null)

/** One entry of the chat: its position in the transcript, its kind, time, text and sender. */
data class CMessage(val index: Int? = null, val type: GenesysMessageType? = null, val utcTime: Long = 0,
                    val text: String? = null, val from: Participant? = null)

/** The sender of an entry. */
data class Participant(val nickname: String? = null, val participantId: Int? = null, val type: ParticipantType? = null)
