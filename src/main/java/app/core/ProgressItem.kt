package app.core

/**
 * The row at the end of a paged list while its next page loads.
 */
class ProgressItem : ListItem<Any?>(null, false) {
    init {
        viewType = BillingResources.Layouts.progressItem
    }
}
