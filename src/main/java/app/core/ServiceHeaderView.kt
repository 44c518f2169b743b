/*
 * A list row view that inflates the service header layout into itself and shows a title text. It
 * ignores item listeners and padding and reports a content height of zero.
 */
package app.core

import android.content.Context
import android.widget.LinearLayout

/**
 * Shows the coupon name as the header of the list.
 */
class ServiceHeaderView(context: Context) : LinearLayout(context), AddonDataView {

    init {
        inflate(context, LayoutIds.SERVICE_HEADER, this)
    }

    override fun bindItem(listener: ItemListener) {}

    override fun bindTitle(title: Any?) {
        val couponName = title as String?
        InfoViewHelper.setText(findViewById(ViewIds.TITLE), couponName)
    }

    override fun getContentHeight() = 0

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {}
}
