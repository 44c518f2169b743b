package app.core

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.loyaltyinterface.data.Loyalty

/** The loyalty card of the dashboard: the points balance, the manual code button and the link to all offers. */
class LoyaltyCardItemView(context: Context?) : LinearLayout(context), ContentPaddable<Loyalty> {

    init {
        View.inflate(context, R.layout.loyalty_dashboard_card_item_view, this)
    }

    override fun bindData(data: Loyalty) {
        val points = data.points()
        findViewById<TextView>(R.id.txt_balance).text = if (points == points.toInt().toFloat()) points.toInt().toString() else points.toString()
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
    }
}
