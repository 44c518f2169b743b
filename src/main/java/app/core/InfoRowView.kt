/*
 * Inflates a row layout with a single text view and shows bound data as its text. Padding, item
 * callbacks and refresh do nothing, and the offset is always zero.
 */
package app.core

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

class InfoRowView : LinearLayout, AddonDataView {

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_info_row, this)
    }

    fun setText(text: Any) {
        val textView = findViewById<TextView>(R.id.info_row_text)
        InfoViewHelper.setText(textView, text as CharSequence)
    }

    override fun bind(data: Any?) {
        // Null data is shown as an empty string.
        setText(data ?: "")
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        //NoOp
    }

    fun setItemCallback(itemListener: ListItem.ItemListener) {
    }

    /**
     * Reports this view's type as the info row layout id.
     */
    override fun getViewType(): Int = ResourceIds.LayoutIds.INFO_ROW

    override fun onRefresh(itemListener: ListItem.ItemListener) {
    }

    fun getOffset(): Int {
        return 0;
    }
}
