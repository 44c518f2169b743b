package app.core

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The head row of a section of a list (the itemized bill's day header): its title, and above it a
 * separator that the list hides for the first section.
 */
class FirstItemView(context: Context) : LinearLayout(context), ContentPaddable<Any?> {

    /** Where the row's item sits in the list. */
    var position: ListItem.ItemListener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(BillingResources.Layouts.FIRST_ITEM_VIEW, this, true)
    }

    override fun setContentPadding(verticalPadding: Int, horizontalPadding: Int, left: Int, right: Int) {
        setPadding(left, verticalPadding, right, verticalPadding)
    }

    override fun bindData(data: Any?) {
        findViewById<TextView>(BillingResources.Ids.itemizedTitle).text = data?.toString()
    }
}
