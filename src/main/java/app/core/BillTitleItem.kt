package app.core

/**
 * Bill item title
 */
internal class BillTitleItem(title: String) : ListItem<String>(title, true) {
    init {
        // Titles use their own layout, separate from the bill item rows.
        this.viewType = Layouts.billTitle
    }
}
