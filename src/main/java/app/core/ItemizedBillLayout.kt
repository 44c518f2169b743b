package app.core

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

/**
 * View for the bill details
 */
internal class ItemizedBillLayout(context: Context) : LinearLayout(context) {

    init {
        // attachToRoot is true, so the inflated views become children of this layout.
        LayoutInflater.from(context).inflate(Layouts.itemizedBill, this, true)
    }
}
