/*
 * Sets vertical gaps between chat list rows and restyles message backgrounds from each row's group
 * placement. Notices and other rows get fixed gaps; conversation rows get gaps chosen by their
 * ChatPlacement, which ChatListAdapter assigns as items arrive. Offsets and backgrounds both look
 * up the bound ListItem through the adapter, so they follow placements as they stand at each
 * layout and draw pass.
 */
package app.core

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.meldalio.oneapp.livechatinterface.oachat.ChatPlacement
import com.meldalio.oneapp.livechatinterface.oachat.IChatConversationView
import com.meldalio.oneapp.livechatinterface.oachat.IConversationGroup

class ChatItemDecoration(messagesSpaces: Int, conversationSpaces: Int, noticeSpace: Int): RecyclerView.ItemDecoration() {

    companion object {

        /**
         * Returns null when the adapter is not a ChatListAdapter or the view has no adapter
         * position, as for a row being removed.
         */
        private fun findConversationGroup(recyclerView: RecyclerView, view: View): ListItem<*>? {
            if (recyclerView.adapter !is ChatListAdapter) {
                return null
            }

            val position = recyclerView.getChildAdapterPosition(view)

            return when (position != RecyclerView.NO_POSITION) {
                true -> (recyclerView.adapter as ChatListAdapter).getItem(position)
                false -> null
            }
        }

    }

    /**
     * Each row gets half the gap above and half below, so two neighbours add up to the full gap:
     * 16 gives 8 + 8; odd values round down, 15 gives 7 + 7 = 14.
     */
    private val messageSpacing = messagesSpaces.div(2)

    private val conversationSpacing = conversationSpaces.div(2)

    private val noticeSpacing = noticeSpace.div(2)

    override fun getItemOffsets(outRect: Rect, view: View, recyclerView: RecyclerView,
                                state: RecyclerView.State) {
        // Any exception is logged and leaves whatever offsets were already written.
        try {
            when (view) {
                is NoticeView -> {
                    outRect.bottom = noticeSpacing
                    outRect.top = noticeSpacing
                }
                is IChatConversationView -> {
                    // A conversation row whose item cannot be found, or is not an
                    // IConversationGroup, gets no offsets here.
                    findConversationGroup(recyclerView, view)?.let {
                        (it as? IConversationGroup)?.let { conversation ->
                            when(conversation.mPlacement) {
                                // Inside a group rows are spaced by conversationSpacing and the
                                // group's outer edges by messageSpacing: START, MIDDLE, END give
                                // START.top = message, then conversation gaps inside, END.bottom =
                                // message.
                                ChatPlacement.SINGLE -> {
                                    outRect.bottom = messageSpacing
                                    outRect.top = messageSpacing
                                }
                                ChatPlacement.START -> {
                                    outRect.bottom = conversationSpacing
                                    outRect.top = messageSpacing
                                }
                                ChatPlacement.MIDDLE -> {
                                    outRect.bottom = conversationSpacing
                                    outRect.top = conversationSpacing
                                }
                                ChatPlacement.END -> {
                                    outRect.bottom = messageSpacing
                                    outRect.top = conversationSpacing
                                }
                            }
                        }
                    }
                }
                else -> {
                    outRect.bottom = messageSpacing
                    outRect.top = messageSpacing
                }
            }
        } catch (e: Exception) {
            Logger.log(e)
        }
    }

    /**
     * Resets each conversation view's background on every draw, so rows whose placement changed
     * after binding still show it.
     */
    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, recyclerView, state)

        for (view in recyclerView.children.filter(ConversationViewFilter)) {
            findConversationGroup(recyclerView, view)?.let {
                (it as? IConversationGroup)?.let { conversation ->
                    (view as IChatConversationView).setMessageBackground(conversation.mPlacement)
                }
            }
        }
    }

}
