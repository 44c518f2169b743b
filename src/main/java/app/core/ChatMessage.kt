/*
 * Holds one text chat entry with its timing, sender, link flag and preview, optional styled text
 * and delivery state; only state and urlMetaPreview can change after creation.
 */
package app.core

import android.text.SpannableString
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType
import com.meldalio.oneapp.core.data.entity.LinkMeta

data class ChatMessage(val index: Int? = 0,
    val message: String? = null,
    val time: String? = null,
    val utcTime: Long,
    val participantType: ParticipantType?,
    val participantId: Int? = null,
    val isLink: Boolean = false,
    var state: MessageState?,
    val isBot: Boolean? = false,
    var urlMetaPreview: LinkMeta? = null,
    val spannableMessage: SpannableString? = null)
