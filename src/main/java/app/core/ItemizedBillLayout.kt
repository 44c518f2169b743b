/*
 * A LinearLayout that inflates Layouts.itemizedBill into itself when created and offers typed
 * lookups of its child views by id.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.core.BillingResources.Layouts

/**
 * View for the bill details
 */
internal class ItemizedBillLayout(context: Context) : LinearLayout(context) {

    init {
        LayoutInflater.from(context).inflate(Layouts.itemizedBill, this, true)
    }

    fun <T : View> getChildView(id: Int): T = findViewById(id)
}
