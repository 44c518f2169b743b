/*
 * Wraps a usage alert as a list item with the usage-alerts view type.
 */
package app.core

import com.meldalio.oneapp.service.data.entities.usagealerts.UsageAlert

class UsageAlertItem(data: UsageAlert) : ListItem<UsageAlert>(data, true) {

    init {
        setViewType(ResourceIds.AnalyticsScreen.USAGE_ALERTS)
    }
}
