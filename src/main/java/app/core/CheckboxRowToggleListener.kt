/*
 * Makes a click anywhere on a checkbox row flip the checkbox inside it, so the whole row acts as
 * the tap target.
 */
package app.core

import android.view.View
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox

class CheckboxRowToggleListener(private val checkboxRow: CheckboxRowLayout) : View.OnClickListener {
    /**
     * The clicked view is ignored and the checkbox is found again inside the row given to the
     * constructor.
     */
    override fun onClick(v: View?) {
        checkboxRow.findViewById<AppCheckbox>(ServiceScreenResourceIds.ViewId.checkbox)
            .also { it.isChecked = !it.isChecked }
    }
}
