package app.core

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Gives a text view a text appearance style. */
object TextStyler {
    @JvmStatic
    fun applyStyle(view: TextView, styleResId: Int) {
        TextViewCompat.setTextAppearance(view, styleResId)
    }
}
