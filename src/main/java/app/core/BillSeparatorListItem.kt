/*
 * Wraps one bill separator row model as a list item and tags it with its analytics screen.
 */
package app.core

import com.meldalio.oneapp.service.components.billseperatordetail.elements.BillSeparatorListItemView

class BillSeparatorListItem(model: BillSeparatorListItemView.Model) :
        BaseItemViewModel<BillSeparatorListItemView.Model>(model) {
    init {
        setScreen(AnalyticsScreen.billSeparatorListItem)
    }
}
