/*
 * Holds a notice entry in a chat: its text, timing, sender, notice type and bot flag; only text,
 * participantType and isBot are exposed as public properties.
 */
package app.core

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.GenesysMessageType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType

data class NoticeMessage(private val index: Int?, val text: String?,
    private val time: String?,
    private val utcTime: Long,
    val participantType: ParticipantType?,
    private val participantId: Int?,
    private val noticeType: GenesysMessageType?,
    val isBot: Boolean?
) {
    /**
     * Shorter form that leaves participantId null and isBot false.
     */
    constructor(index: Int?, text: String?, time: String?, utcTime: Long, participantType: ParticipantType?, noticeType: GenesysMessageType?)
            : this(index, text, time, utcTime, participantType, null, noticeType, false)
}
