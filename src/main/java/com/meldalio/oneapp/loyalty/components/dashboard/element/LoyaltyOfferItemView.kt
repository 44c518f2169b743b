/*
 * Displays one loyalty offer as a list row with its name, its description, its price amount and a
 * currency label. Construction inflates the layout and injects the language service. bind then
 * fills the text fields from a LoyaltyDashboardOffer. The points label comes from a localized
 * string. setContentPadding pads the inner container.
 */
package com.meldalio.oneapp.loyalty.components.dashboard.element

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.R
import app.core.ServiceLocator
import app.core.ContentPaddable
import javax.inject.Inject
import app.core.LanguageService
import app.core.LoyaltyComponent
import app.core.LoyaltyDashboardOffer

class LoyaltyOfferItemView(context: Context) : LinearLayout(context), ContentPaddable<Any> {

    @Inject
    lateinit var mLanguageService: LanguageService

    /**
     * Injection happens in the constructor, so mLanguageService is ready before any bind call.
     */
    init {
        View.inflate(context, R.layout.loyalty_dashboard_offer_item_view, this)
        (ServiceLocator.getComponent() as LoyaltyComponent).inject(this)
    }

    fun setClickListener(onClickListener: View.OnClickListener) {
        setOnClickListener(onClickListener)
    }

    override fun bind(obj: Any?) {
        // A null offer returns early and keeps the previous texts; a non-null object of another
        // type throws ClassCastException.
        val offer = obj as LoyaltyDashboardOffer?
        if (offer == null) {
            return
        }
        findViewById<TextView>(R.id.text_label).text = offer.name
        val textView = findViewById<TextView>(R.id.text_desc)
        // Uses the full description when the short one is null, and empty text when both are null.
        val shortDescription = offer.shortDescription ?: offer.description
        textView.text = shortDescription ?: ""
        // Every offer fills the points and currency fields, whatever its currency.
        run {
            // The amount goes through Double to Float, so large or very precise amounts can lose
            // digits.
            val f = offer.price.amount.toDouble().toFloat()
            val whole = f.toInt()
            // Whole point amounts are shown without a decimal part
            findViewById<TextView>(R.id.txt_points).text = if ((f - whole).toDouble().compareTo(0.0) == 0) whole.toString() else f.toString()
            val cost = offer.price
            val params = HashMap<String, Any>()
            val currencyText: CharSequence
            // Any code other than "points" is shown as it is; for points, a localized label is
            // built with the amount as its "points" parameter.
            if ("points" != cost.currencyCode) {
                currencyText = cost.currencyCode
            } else {
                params["points"] = cost.amount
                currencyText = mLanguageService.getString(R.string.core__loyalty__points_without_value, params as Map<*, *>).toString()
            }
            findViewById<TextView>(R.id.txt_currency).text = currencyText
        }
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Padding goes on the inner container, not on the row itself.
        findViewById<RelativeLayout>(R.id.container).setPadding(left, top, right, bottom)
    }
}
