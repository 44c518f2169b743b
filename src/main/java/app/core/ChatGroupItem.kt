/*
 * Chat list entry for a conversation group, built from a single message.
 */
package app.core

import com.meldalio.oneapp.livechatinterface.oachat.ChatPlacement
import com.meldalio.oneapp.livechatinterface.oachat.IConversationGroup
import org.joda.time.DateTime

internal class ChatGroupItem(message: ChatMessage?) : ItemHolder<ChatMessage>(message, AppResourceIds.LayoutIds.chatGroup), IConversationGroup {
    override val mTime: DateTime
        get() = if (item?.utcTime == null) DateTime.now() else DateTime(item?.utcTime as Long)
    override var mPlacement: ChatPlacement = ChatPlacement.SINGLE
}
