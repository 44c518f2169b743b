/*
 * Shows a chat notice: setData casts its data to NoticeMessage and puts the notice text in a
 * single text view.
 */
package app.core

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import kotlinx.android.synthetic.main.notice.view.*

/**
 * Layout for chat notice
 */
class NoticeView(context: Context) :
    FrameLayout(context), AddonDataView {

    init {
        View.inflate(context, AppResourceIds.LayoutIds.notice, this)
    }

    override fun setData(data: Any?) {
        // A null item sets null text, and data of any other type makes the cast throw.
        val chatNotice = data as NoticeMessage?

        txt_notice.text = chatNotice?.text
    }

    override fun getItemType() = 0

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    override fun setupPadding(listener: ListItem.ItemListener) {}

}
