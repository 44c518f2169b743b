/*
 * A value cell that takes an equal share of a horizontal row. It shows a text value and an info
 * icon, and the icon appears only when info text exists. setHighlighted and resetIcon together
 * control the text color.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class InfoValueLayout(context: Context) : LinearLayout(context) {

    init {
        // A width of 0 with weight 1 makes sibling cells in a horizontal LinearLayout split the
        // width equally.
        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
            layoutParams = this
        }
        LayoutInflater.from(context).inflate(ServiceScreenResourceIds.AnalyticsScreen.INFO_VALUE, this, true)
    }

    fun setValue(value: String?, info: String?) {
        with(findViewById<TextView>(ServiceScreenResourceIds.ViewId.value)) {
            text = value
        }

        // The info text itself is not shown here and only decides whether the icon is visible.
        // Both null and "" hide the icon with GONE, so it takes no space.
        findViewById<ImageView>(ServiceScreenResourceIds.ViewId.infoIcon).visibility = if (info.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setHighlighted(highlighted: Boolean) {
        with(findViewById<TextView>(ServiceScreenResourceIds.ViewId.value)) {
            // The regular style is applied first, so the highlight color set next is not
            // overwritten. When highlighted is false, the current color is left as it is.
            TextStyler.applyStyle(this, ServiceScreenResourceIds.TextStyles.REGULAR)
            if (highlighted) {
                setTextColor(resources.getColor(ServiceScreenResourceIds.Colors.HIGHLIGHTED_TEXT))
            }
        }
    }

    /**
     * Sets the default icon image again and puts the value text back to the default color, which
     * clears any earlier highlight.
     */
    fun resetIcon() {
        findViewById<ImageView>(ServiceScreenResourceIds.ViewId.infoIcon).setImageResource(ServiceScreenResourceIds.ButtonId.INFO_ICON)
        findViewById<TextView>(ServiceScreenResourceIds.ViewId.value).setTextColor(resources.getColor(ServiceScreenResourceIds.Colors.DEFAULT_TEXT))
    }

    fun setInfoClickListener(l: View.OnClickListener?) {
        findViewById<ImageView>(ServiceScreenResourceIds.ViewId.infoIcon).setOnClickListener(l)

    }
}
