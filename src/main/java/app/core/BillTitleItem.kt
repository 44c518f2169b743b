/*
 * A list row that holds only a title string and is shown with the bill title layout.
 */
package app.core

import app.core.BillingResources.Layouts

/**
 * Bill item title
 */
internal class BillTitleItem(title: String) : ListItem<String>(title, true) {
    init {
        this.viewType = Layouts.billTitle
    }
}
