/*
 * Wraps one loyalty record as a row with the summary layout.
 */
package app.core

import com.meldalio.oneapp.loyaltyinterface.data.Loyalty

class LoyaltySummaryItem(loyalty: Loyalty): BaseItemViewModel<Loyalty>(loyalty) {
    init {
        layout = LoyaltyResourceIds.Layouts.SUMMARY
    }
}
