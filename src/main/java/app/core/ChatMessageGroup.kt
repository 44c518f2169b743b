package app.core

import com.meldalio.oneapp.livechatinterface.oachat.ChatPlacement
import com.meldalio.oneapp.livechatinterface.oachat.IConversationGroup
import org.joda.time.DateTime

/**
 * Message group required to be configured by view controller
 *
 * @constructor default constructor based on [ItemHolder]
 * @param chatMessage open data
 */

internal class ChatMessageGroup(chatMessage: ChatMessage) :
    ItemHolder<ChatMessage>(chatMessage, AppResourceIds.LayoutIds.chat_message), IConversationGroup {

    /**
     * Placement of this group in the conversation
     */
    override var mPlacement: ChatPlacement = ChatPlacement.SINGLE

    /**
     * Time of the held message, or the current time if there is no message
     */
    override fun getMTime(): DateTime {
        // Without an item or utcTime this returns the current time, so repeated calls give
        // different values.
        val time = item?.utcTime ?: return DateTime.now()
        return DateTime(time)
    }

}
