/*
 * Header view of the loyalty list that inflates the summary layout into itself and, when given a
 * loyalty record, shows its total points and toggles the history icon.
 */
package app.core

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldalio.oneapp.loyaltyinterface.data.Loyalty

class LoyaltyHeaderView(context: Context?) : LinearLayout(context), AddonDataView {

    init {
        inflate(context, LoyaltyResourceIds.Layouts.SUMMARY, this)
    }

    override fun getItemType(): Int = 0

    override fun setItemListener(listener: ListItem.ItemListener?) {
    }

    /**
     * The cast throws for a non-Loyalty value, and null leaves the views unchanged. Example:
     * balances of 100 and 50 points plus 5 in another unit show 150.
     */
    override fun setData(data: Any?) {
            val element = data as Loyalty?
            element?.let {
                val balance = element.accounts.asSequence().flatMap { it.balances.asSequence() }
                        .filter{ it.quantity.unit == "points" }.fold(0.0F) { sum, item -> sum + item.quantity.balance }
            // sums up the blance of all accounts where the unit is points
            findViewById<TextView>(LoyaltyResourceIds.Ids.TXT_POINTS).text = PointsFormatter.format(balance)
            // sets page up to show button if history is enabled
            findViewById<ImageView>(LoyaltyResourceIds.Ids.HISTORY_ICON).visibility = if (element.isHistoryAvailable) View.VISIBLE else View.GONE
        }
    }

    /**
     * Padding goes to the inner ConstraintLayout, not to this LinearLayout.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        findViewById<ConstraintLayout>(LoyaltyResourceIds.Ids.CONTENT_LAYOUT).run { this.setPadding(left, top, right, bottom) }
    }
}
