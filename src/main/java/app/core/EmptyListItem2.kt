/*
 * A list item that carries no data and sets the view type for empty rows.
 */
package app.core

class EmptyListItem2 : ListItem<Void>(null, true) {
    init {
        setViewType(AnalyticsScreen.emptyListItem)
    }
}
