package app.core

import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.BaseHgwHostItemView

/** A device row of a home's device list, shown by the view of the given type (a layout id). */
class HostListItem(viewModel: BaseHgwHostItemView.ViewModel, viewType: Int) : ListItem<BaseHgwHostItemView.ViewModel>(viewModel, false) {
    init {
        this.viewType = viewType
    }
}
