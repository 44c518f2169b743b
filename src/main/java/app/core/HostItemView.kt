/*
 * Builds a device row by inflating a layout, view_hgw_host_item by default, into a vertical
 * LinearLayout. The name and subtext are then filled by id, so any layout passed in needs
 * hgw_host_name and hgw_host_subtext.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.BaseHgwHostItemView

/** A device row of a home's device list: its name and a line under it. */
open class HostItemView(context: Context, layout: Int = R.layout.view_hgw_host_item) : LinearLayout(context),
        ContentPaddable<BaseHgwHostItemView.ViewModel> {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(layout, this, true)
    }

    fun setSubtext(text: CharSequence?) {
        findViewById<TextView>(R.id.hgw_host_subtext).text = text
    }

    override fun setContentPadding(verticalPadding: Int, horizontalPadding: Int, left: Int, right: Int) {
        // Horizontal padding is added to each side's own inset, while vertical padding goes on the
        // top and bottom alike.
        setPadding(left + horizontalPadding, verticalPadding, right + horizontalPadding, verticalPadding)
    }

    override fun bind(data: Any?) {
        val model = data as? BaseHgwHostItemView.ViewModel ?: return
        findViewById<TextView>(R.id.hgw_host_name).text = model.device.name
    }
}
