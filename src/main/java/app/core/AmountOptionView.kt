/*
 * Builds one selectable amount row. It inflates its layout into itself, tags itself with the
 * amount tag, and shows the label and initial check state. The "noLimit" tag gets a medium
 * sans-serif face and every other tag a light one.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldalio.oneapp.core.widgets.compoundbutton.AppRadioButton

@SuppressLint("ViewConstructor")
class AmountOptionView(context: Context,
                       private val amountTag: String,
                       private val amountText: String,
                       private val defaultChecked: Boolean): ConstraintLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.amount_option_view, this, true)
        tag = amountTag
        // This call has to follow inflation, because setChecked looks up the radio button among
        // the inflated children.
        setChecked(defaultChecked)
        findViewById<TextView>(R.id.amount).text = amountText
        findViewById<AppRadioButton>(R.id.radio_button).isClickable = false

        if (amountTag == "noLimit") {
            findViewById<TextView>(R.id.amount).typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else {
            findViewById<TextView>(R.id.amount).typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        }

    }

    /**
     * The radio button ignores clicks, so this is the only way its state changes.
     */
    fun setChecked(checked: Boolean) {
        findViewById<AppRadioButton>(R.id.radio_button).isChecked = checked
    }
}
