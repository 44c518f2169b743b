package app.core

import android.os.SystemClock
import android.view.View

/**
 * Adapter for click listeners that applies throttling (only clicks are accepted on min intervals).
 */
class ThrottledClickListener(
    private var intervalMillis: Int,
    private val listener: View.OnClickListener?
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    constructor(listener: View.OnClickListener) :
            this(700, listener)

    override fun onClick(view: View) {
        // Clicks within intervalMillis (700 by default) of the last accepted click are dropped.
        // Only accepted clicks reset the clock, so rapid tapping still lets one through per
        // interval.
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        listener?.onClick(view)
    }
}
