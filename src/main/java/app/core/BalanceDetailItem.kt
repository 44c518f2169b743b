/*
 * Wraps one BalanceDetail as a list item tagged with the balance-detail analytics screen.
 */
package app.core

import com.meldalio.oneapp.service.data.entities.service.details.BalanceDetail

class BalanceDetailItem(data: BalanceDetail) : BaseItemViewModel<BalanceDetail>(data) {

    init {
        setAnalyticsScreen(ResourceIds.AnalyticsScreen.BALANCE_DETAIL)
    }
}
