package app.core

import com.meldalio.oneapp.homegatewayinterface.data.response.Device

/** The device list of a home of the cloud path (SelfCareHgwHostsActivity) and its presenter. */
interface HostsContract {

    interface HostsView : MvpView<HostsPresenter> {
        fun isLoading(): Boolean
        fun isSection1Expanded(): Boolean
        fun isSection2Expanded(): Boolean
        fun isSection3Expanded(): Boolean
        fun showLoading()
        fun showContent()
        fun showOfflineDialog()
        fun showErrorDialog()
        fun showRetryDialog()
        fun updateFooter(refreshed: Boolean, lastRefreshed: String?)
        fun showHosts(hosts: List<ListItem<*>>)
        fun showError()
        fun getProductId(): String
        fun getHomeId(): String?
        fun getServiceCategory(): HashMap<String, String>?
        fun setRemoveEnabled(enabled: Boolean)
        fun setLoading(enabled: Boolean)
        fun clearHosts()
        fun markSelected(ids: String)
        fun exitSelectionMode()
        fun setRemoveMode(mode: Boolean)
    }

    interface HostsPresenter : MvpPresenter {
        fun loadExpandedState(productId: String?): String?
        fun saveExpandedState(productId: String?, state: String)
        fun loadHosts()
        fun setRefreshable(refreshable: Boolean)
        fun canSelect(): Boolean
        fun setSelecting(selecting: Boolean)
        fun updateState()
        fun onRemoveClicked()
        fun onHostClicked(device: Device)
        fun isSelected(id: String?): Boolean
        fun setSelected(id: String?, selected: Boolean)
        fun getSection1Hosts(): List<ListItem<*>>
        fun getSection2Hosts(): List<ListItem<*>>
        fun getSection3Hosts(): List<ListItem<*>>
    }
}
