/*
 * Adds chat items to the list and groups runs of related messages for display. ChatGroupItem and
 * ChatMessageGroup items with message text are added as they are; the rest join the previous item
 * when it is of the same class and no more than two minutes older, changing both items'
 * mPlacement. ChatItemDecoration later reads those placements for spacing and backgrounds.
 */
package app.core

import com.meldalio.oneapp.livechatinterface.oachat.ChatPlacement
import com.meldalio.oneapp.livechatinterface.oachat.IConversationGroup
import org.joda.time.Minutes

class ChatListAdapter(adapter: BaseListAdapter) : BillItemsAdapter(adapter) {

    /**
     * Items of any other type skip grouping and are appended with their placement unchanged.
     */
    override fun addItem(item: ListItem<*>) {
        val group = item is ChatGroupItem
        val messageGroup = item is ChatMessageGroup

        if (group || messageGroup) {
            if (group) {
                with((item as? ChatGroupItem)?.message) {
                    // Items whose message has text are appended at once and never join a group.
                    if (TextViewUtils.hasText(this?.message)) {
                        super.addItem(item)
                        return
                    }
                }
            }

            if (messageGroup) {
                with((item as? ChatMessageGroup)?.message) {
                    if (TextViewUtils.hasText(this?.message)) {
                        super.addItem(item)
                        return
                    }
                }
            }

            // On an empty list the item is appended as it is.
            if (items.isNotEmpty()) {
                // Consecutive items of the same kind within two minutes are drawn as one group.
                when (val lastItem = items.last()) {

                    is ChatGroupItem -> {
                        // Joins only after the same class, when the new item comes 0 to 2 whole
                        // minutes after the last: 10:03 then 10:05 gives 2 and joins.
                        if (group && Minutes.minutesBetween((lastItem as IConversationGroup).mTime, (item as ChatGroupItem).mTime).minutes in 0..2) {
                            // For three items at 10:00, 10:01 and 10:02, with the first SINGLE:
                            // the second makes it START and itself END, then the third turns the
                            // second into MIDDLE and ends as END.
                            when(lastItem.mPlacement) {

                                ChatPlacement.SINGLE -> {
                                    lastItem.mPlacement = ChatPlacement.START
                                    item.mPlacement = ChatPlacement.END
                                }

                                ChatPlacement.START -> item.mPlacement = ChatPlacement.MIDDLE

                                ChatPlacement.MIDDLE -> item.mPlacement = ChatPlacement.END

                                // An END last item means a group is still open, so it becomes
                                // MIDDLE and the new item takes over as END.
                                ChatPlacement.END -> {
                                    lastItem.mPlacement = ChatPlacement.MIDDLE
                                    item.mPlacement = ChatPlacement.END
                                }
                            }
                        }
                    }

                    is ChatMessageGroup -> {
                        // Same rules as for ChatGroupItem; a new item that is earlier than the
                        // last gives negative minutes and does not join.
                        if (messageGroup && Minutes.minutesBetween((lastItem as IConversationGroup).mTime, (item as ChatMessageGroup).mTime).minutes in 0..2) {
                            when(lastItem.mPlacement) {

                                ChatPlacement.SINGLE -> {
                                    lastItem.mPlacement = ChatPlacement.START
                                    item.mPlacement = ChatPlacement.END
                                }

                                ChatPlacement.START -> item.mPlacement = ChatPlacement.MIDDLE

                                ChatPlacement.MIDDLE -> item.mPlacement = ChatPlacement.END

                                ChatPlacement.END -> {
                                    lastItem.mPlacement = ChatPlacement.MIDDLE
                                    item.mPlacement = ChatPlacement.END
                                }
                            }
                        }
                    }
                }
            }
        }

        // The new item is added after its placement is set; the last item was changed in place.
        super.addItem(item)
    }

}
