package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.core.widgets.compoundbutton.AppRadioButton

/**
 * Radio list item showing a labelled MSISDN.
 *
 * @property mLabel Label text of the number.
 * @property mMsisdn MSISDN of the number to be displayed.
 * @property mChecked Initial state of the radio button (checked/unchecked).
 * @param mActiveLabel Value set as the tag of the item.
 * @property mDisplayBadge Whether the badge view is shown.
 */
internal class NumberRadioItemView(
    context: Context,
    private val mLabel: String?,
    private val mMsisdn: String?,
    private val mChecked: Boolean,
    mActiveLabel: String?,
    private val mDisplayBadge: Boolean
) : LinearLayout(context) {

    /**
     * Inflation must come first, because every findViewById below depends on it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.active_number_radio_layout, this, true)
        // Callers can find the row by this label through findViewWithTag.
        tag = mActiveLabel
        setChecked(mChecked)

        findViewById<TextView>(R.id.label).text = mLabel
        findViewById<TextView>(R.id.msisdn).text = mMsisdn

        findViewById<View>(R.id.badge).visibility =
            if (mDisplayBadge) View.VISIBLE else View.GONE

        // The radio ignores direct taps, so its state changes only through setChecked.
        findViewById<AppRadioButton>(R.id.radio_button).isClickable = false

    }

    fun setChecked(isChecked: Boolean) {
        findViewById<AppRadioButton>(R.id.radio_button).isChecked = isChecked
    }
}
