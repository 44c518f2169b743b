package com.meldalio.oneapp.core.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.core.ImageLoader
import app.core.R

/**
 * The toolbar of the EvdeDex chat screen: the agent's name as its title and the agent's picture
 * (image_agent), whose click the screen sets.
 */
class LiveChatToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = androidx.appcompat.R.attr.toolbarStyle)
    : Toolbar(context, attrs, defStyle) {

    private val agentImage = ImageView(context).apply {
        id = R.id.image_agent
        transitionName = "image"
    }

    var agentImageClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            agentImage.setOnClickListener(value)
        }

    init {
        addView(agentImage, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the picture at the url; an empty url clears it. */
    fun setAgentImage(url: String?, context: Context) {
        if (url.isNullOrEmpty()) {
            agentImage.setImageDrawable(null)
        } else {
            ImageLoader.getInstance(context).load(url).into(agentImage)
        }
    }
}
