/*
 * Inflates the given layout into a ConstraintLayout and implements the item-view interface with
 * no-op padding, refresh and binding.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The extra layoutId constructor parameter means there is no single-Context constructor, so the
 * lint check for that is suppressed.
 */
@SuppressLint("ViewConstructor")
class PlaceholderItemView(
    context: Context,
    layoutId: Int
) : ConstraintLayout(context), AddonDataView {

    init {
        View.inflate(context, layoutId, this)
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Not implemented
    }

    override fun onRefresh(listener: ListItem.ItemListener?) {
        // Not implemented
    }

    override fun getViewType() = 0

    override fun bind(item: Any?) {
    }

}
