/*
 * Wraps a Price as a list item tagged with the price analytics screen.
 */
package app.core

import com.meldalio.oneapp.core.data.entity.Price

class PriceItem(data: Price) : BaseItemViewModel<Price>(data) {

    init { setAnalyticsScreen(ResourceIds.AnalyticsScreen.PRICE) }
}
