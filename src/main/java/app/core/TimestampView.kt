/*
 * Frame view that inflates the timestamp layout and shows a TimeStampMessage's time text; padding
 * and listener calls do nothing.
 */
package app.core

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

internal class TimestampView @JvmOverloads
constructor(context: Context) : FrameLayout(context), AddonDataView {

    init {
        View.inflate(context, R.layout.view_timestamp, this)
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    override fun getViewType(): Int {
        return 0
    }

    override fun setListener(listener: ItemListener) {}

    override fun bind(data: Any?) {
        // A null item clears the text. Any other type than TimeStampMessage throws
        // ClassCastException.
        val timeMessage = data as TimeStampMessage?
        (findViewById<View>(R.id.txt_timestamp) as TextView).text = timeMessage?.stringTime

    }
}
