package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of a section of a list (an itemized bill's line: name, amount, date, units, description),
 * with a divider below that the list hides for the last row of a section.
 */
class LastItemView(context: Context) : LinearLayout(context), ContentPaddable<Any?> {

    /** Where the row's item sits in the list. */
    var position: ListItem.ItemListener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(BillingResources.Layouts.LAST_ITEM_VIEW, this, true)
    }

    override fun setContentPadding(verticalPadding: Int, horizontalPadding: Int, left: Int, right: Int) {
        setPadding(left, verticalPadding, right, verticalPadding)
    }

    override fun bindData(data: Any?) {
        val model = data as? BillItemViewModel.BillItemModel ?: return
        show(BillingResources.Ids.itemizedName, model.name)
        show(BillingResources.Ids.itemizedAmount, model.amount)
        show(BillingResources.Ids.itemizedDate, model.date)
        show(BillingResources.Ids.itemizedUnits, model.units)
        show(BillingResources.Ids.itemizedDescription, model.description)
    }

    private fun show(id: Int, text: String?) {
        val view = findViewById<TextView>(id)
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
