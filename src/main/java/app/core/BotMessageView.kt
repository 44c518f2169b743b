/*
 * Shows one bot chat message. setData takes a ChatBotMessage, fills in its text and timestamp,
 * decides whether the text and the message block are visible, and rebuilds the rows of quick-reply
 * options. Each option row reports its content to whatever optionClickListener holds when the row
 * is clicked, so the listener can be set before or after setData.
 */
package app.core

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructuredContentType
import com.meldalio.oneapp.core.widgets.AppDivider
import kotlinx.android.synthetic.main.bot_message.view.*

/**
 * Layout for a bot message with its quick reply options
 */
class BotMessageView(context: Context) :
    FrameLayout(context), AddonDataView {

    init {
        View.inflate(context, AppResourceIds.LayoutIds.bot_message, this)
    }

    /**
     * Current callback for a chosen option
     */
    var optionClickListener: OptionClickListener? = null

    override fun setData(data: Any?) {
        val chatBotMessage = data as ChatBotMessage?
        val message = chatBotMessage?.message
        // The text row is hidden only when the message is an empty string; a null message or null
        // data goes to the else branch and shows both rows. In the hidden case the whole block is
        // hidden as well when there are no bot contents of any type.
        if (chatBotMessage  != null && message != null && message.isEmpty()) {
            txt_message.visibility = View.GONE
            val contentList = chatBotMessage.botContents
            if (contentList == null || contentList.isEmpty()) {
                lin_message.visibility = View.GONE
            } else {
                lin_message.visibility = View.VISIBLE
            }
        } else {
            lin_message.visibility = View.VISIBLE
            txt_message.visibility = View.VISIBLE
        }
        txt_message.text = chatBotMessage?.message
        txt_timestamp.text = chatBotMessage?.time
        // Old option rows are cleared first, so binding the same view to new data does not add
        // rows on top of the old ones.
        lin_options.removeAllViews()
        val contentList = chatBotMessage?.botContents?.filter {
            it.type == StructuredContentType.QUICK_REPLY
        }
        if (contentList != null) {
            // With three quick replies lastIndex is 2, so rows 0 and 1 get the plain background
            // with a divider after each, and row 2 gets the last-row background and no divider. An
            // empty filtered list gives the empty range 0..-1, and no rows are added.
            for (index in 0..contentList.lastIndex) {
                val optionView = View.inflate(context, AppResourceIds.LayoutIds.bot_option, null)

                if (index == contentList.lastIndex) {
                    optionView.background = context.getColorDrawable(AppResourceIds.DrawableIds.bot_option_last)
                } else {
                    optionView.background = context.getColorDrawable(AppResourceIds.DrawableIds.bot_option)
                }

                optionView.findViewById<TextView>(AppResourceIds.ViewIds.txt_bot_option).text =
                    contentList[index].text
                optionView.setOnClickListener {
                    optionClickListener?.onOptionClick(contentList[index])
                }
                lin_options.addView(optionView)
                if (index != contentList.lastIndex) {
                    lin_options.addView(AppDivider(context))
                }
            }
        }
    }

    override fun getItemType() = 0

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    override fun setupPadding(listener: ListItem.ItemListener) {}

}
