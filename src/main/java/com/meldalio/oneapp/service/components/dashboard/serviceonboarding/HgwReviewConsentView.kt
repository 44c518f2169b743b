package com.meldalio.oneapp.service.components.dashboard.serviceonboarding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.core.R

/** The home router's row that asks to review its consents; a tap goes to the given listener. */
class HgwReviewConsentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { setText(R.string.manage_service__hgw_dialog_title) })
    }

    fun setupClickListener(listener: View.OnClickListener) {
        setOnClickListener(listener)
    }
}
