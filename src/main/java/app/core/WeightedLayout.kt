/*
 * A LinearLayout that takes an equal share of its row's width and inflates its content layout into
 * itself.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

class WeightedLayout(context: Context) : LinearLayout(context) {

    init {
        // A width of 0 with weight 1 gives each such layout an equal part of a horizontal parent.
        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
            layoutParams = this
        }

        LayoutInflater.from(context).inflate(ServiceScreenResourceIds.AnalyticsScreen.WEIGHTED_LAYOUT, this, true)
    }
}
