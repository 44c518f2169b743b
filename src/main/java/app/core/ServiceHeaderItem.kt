package app.core

/**
 * List item that shows the coupon name.
 */
class ServiceHeaderItem(setData: String) : BaseItemViewModel<String>(setData) {

    init {
        // Uses the same layout that ServiceHeaderView inflates.
        layoutId = LayoutIds.SERVICE_HEADER
    }
}
