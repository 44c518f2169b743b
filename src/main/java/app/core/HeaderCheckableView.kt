package app.core

import android.content.Context
import android.view.View
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox

/** A device row that can be ticked for removal: a HostItemView with a checkbox. */
class HeaderCheckableView(context: Context) : HostItemView(context, R.layout.view_hgw_host_checkable_item) {

    fun setCheckable(checkable: Boolean) {
        findViewById<AppCheckbox>(R.id.checkbox).visibility = if (checkable) View.VISIBLE else View.GONE
    }
}
