/*
 * Spacer list row that carries no data; its view type is the spacer constant.
 */
package app.core

class SpacerItem : ListItem<Nothing>(null, true) {

    init { setViewType(ResourceIds.AnalyticsScreen.SPACER)
    }

}
