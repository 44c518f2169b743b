/*
 * A clickable vertical row that shows a title above a one-pixel divider. setData fills the title
 * and shows or removes the divider, and getText reads the title back.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * An action of a popup menu: its text, and a divider below it unless it is the last action.
 */
class BillActionItem(context: Context) : LinearLayout(context) {

    private val text = TextView(context)
    private val divider = View(context)

    init {
        orientation = VERTICAL
        isClickable = true
        // This is 16 dp converted to pixels and truncated, so at density 2.75 it gives 44 px on
        // every side of the text.
        val padding = (16 * resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        addView(text, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        divider.setBackgroundColor(0x22000000)
        addView(divider, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
    }

    fun setData(title: CharSequence?, showDivider: Boolean) {
        text.text = title
        divider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    fun getText(): CharSequence = text.text
}
