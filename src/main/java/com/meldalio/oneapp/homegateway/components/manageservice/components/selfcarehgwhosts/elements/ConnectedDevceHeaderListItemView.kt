/*
 * A section header that inflates its layout into itself. On bind it shows the header model's title
 * and turns the arrow half a turn when the section is open; data of any other type is ignored.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ContentPaddable
import app.core.R

/** A section's header in a home's device list: the title and an arrow that turns when open. */
class ConnectedDevceHeaderListItemView(context: Context) : LinearLayout(context), ContentPaddable<BaseHgwHostItemView.HeaderViewModel> {

    val mArrowIcon: ImageView
    private val title: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_hgw_hosts_section_header, this, true)
        mArrowIcon = findViewById(R.id.hgw_hosts_arrow)
        title = findViewById(R.id.hgw_hosts_section_title)
    }

    /**
     * Horizontal padding is added to the left and right insets, and vertical padding goes on top
     * and bottom. For example, (8, 16, 4, 0) gives left 20, top 8, right 16 and bottom 8.
     */
    override fun setContentPadding(verticalPadding: Int, horizontalPadding: Int, left: Int, right: Int) {
        setPadding(left + horizontalPadding, verticalPadding, right + horizontalPadding, verticalPadding)
    }

    override fun bind(data: Any?) {
        // Null or a model of another type leaves the header exactly as it was.
        val model = data as? BaseHgwHostItemView.HeaderViewModel ?: return
        title.text = model.title
        // An open section gets 180 degrees so the arrow points the other way; a closed one gets 0.
        mArrowIcon.rotation = if (model.expanded) 180F else 0F
    }
}
