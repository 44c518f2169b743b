package app.core

import android.content.Context
import android.widget.FrameLayout

/** One feature row of a device's marketing description: its text in the view of id text. */
class MarketingItemView(context: Context) : FrameLayout(context) {

    init {
        inflate(context, ResourceIds.LayoutIds.marketingItem, this)
    }
}
