package com.meldalio.oneapp.core.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar

/**
 * The toolbar of the REST + CometD chat screen: the chat's title, a status line under it (the
 * agent's state), a progress indicator while the chat connects, and an options button whose
 * action the chat sets.
 */
class GenesysChatToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = androidx.appcompat.R.attr.toolbarStyle)
    : Toolbar(context, attrs, defStyle) {

    private val progress = ProgressBar(context).apply { visibility = View.GONE }
    private val options = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_more)
        visibility = View.GONE
    }

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END))
        addView(options, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END))
    }

    fun setChatTitle(title: CharSequence?) {
        this.title = title
    }

    fun setChatSubtitle(subtitle: CharSequence?) {
        this.subtitle = subtitle
    }

    fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** The options button shows once it has an action; a later action replaces the earlier one. */
    fun setOptionsClickListener(listener: View.OnClickListener?) {
        options.setOnClickListener(listener)
        options.visibility = if (listener != null) View.VISIBLE else View.GONE
    }
}
