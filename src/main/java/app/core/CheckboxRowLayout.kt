/*
 * A horizontal-or-vertical LinearLayout whose only job is to inflate the checkbox row layout into
 * itself when it is built.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

class CheckboxRowLayout(context: Context) : LinearLayout(context) {

    init {
        LayoutInflater.from(context).inflate(ServiceScreenResourceIds.AnalyticsScreen.CHECKBOX_ROW, this, true)
    }
}
