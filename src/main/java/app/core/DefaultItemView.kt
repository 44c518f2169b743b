/*
 * Inflates the default layout into a ConstraintLayout and satisfies the item-view interface with
 * no-op padding, callback and binding.
 */
package app.core

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class DefaultItemView(context: Context) : ConstraintLayout(context), AddonDataView {

    init {
        View.inflate(context, LayoutIds.DEFAULT, this)
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // No implementation required
    }

    override fun setItemCallback(listener: ListItem.ItemListener?) {
        // No implementation required
    }

    /**
     * Always reports view type 0, whatever item is bound.
     */
    override fun getItemViewType(): Int {
        return 0
    }

    override fun bind(item: Any?) {
        // No implementation required
    }

}
