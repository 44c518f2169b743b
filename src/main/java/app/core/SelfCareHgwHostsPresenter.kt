/*
 * Presenter for a home's device list. loadHosts fetches devices for the view's home id.
 * showDevices then rebuilds three row lists, prunes the selection to ids still in the disconnected
 * and blocked lists, and renders headers plus rows through items. The selection is a set of device
 * ids that setSelected edits, and remove is enabled while the set is non-empty. onRemoveClicked
 * deletes those ids one by one and reloads on success. Expanded-section state is stored per
 * product id in private shared preferences.
 */
package app.core

import android.content.Context
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.BaseHgwHostItemView
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDeviceResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A home's devices in three sections (connected, disconnected, blocked) from the backend's device
 * list; disconnected and blocked devices can be selected and removed. A 202/206 answer (stale
 * data) shows the footer with the list's time.
 */
class SelfCareHgwHostsPresenter(
        view: HostsContract.HostsView,
        private val dataManager: HgwDataManager,
        private val languageService: LanguageService,
        private val openHost: (Context, String, Device) -> Unit
) : BasePresenter<HostsContract.HostsView, Any, Any>(view), HostsContract.HostsPresenter {

    private val section1 = ArrayList<ListItem<*>>()
    private val section2 = ArrayList<ListItem<*>>()
    private val section3 = ArrayList<ListItem<*>>()
    /**
     * Ids ticked for removal, in tick order. The set is emptied when selection mode ends or a
     * removal succeeds.
     */
    private val selected = LinkedHashSet<String>()
    private var selecting = false
    private var refreshable = true
    private var devices: HgwHomeDeviceResponse? = null

    override fun onCreate() {
        super.onCreate()
        mView.showLoading()
        loadHosts()
    }

    override fun loadHosts() {
        val homeId = mView.getHomeId()
        // Without a home id nothing is requested and the error state is shown directly.
        if (homeId == null) {
            mView.showError()
            return
        }
        mCompositeDisposable.add(dataManager.loadHomeDevices(homeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showDevices(it) }, {
                    mView.setLoading(false)
                    mView.showError()
                }))
    }

    private fun showDevices(response: HgwHomeDeviceResponse) {
        devices = response
        // HTTP 202 or 206 marks the list as stale, and the footer then gets the list's last update
        // time. Any other status passes false and no time.
        val stale = response.httpStatus == 202 || response.httpStatus == 206
        mView.updateFooter(stale, if (stale) response.lastUpdatedTime.toString() else null)
        fill(section1, response.connected, HomeGatewayResources.LayoutIds.HOST_ITEM)
        fill(section2, response.disconnected, HomeGatewayResources.LayoutIds.CHECKABLE_HEADER)
        fill(section3, response.blocked, HomeGatewayResources.LayoutIds.CHECKABLE_HEADER)
        // Only disconnected and blocked rows are selectable, so ids missing from those sections
        // after a reload leave the selection. Rows whose device id is null are skipped.
        selected.retainAll(section2.plus(section3).mapNotNull { deviceOf(it).id })
        mView.showContent()
        mView.showHosts(items())
        mView.setRemoveEnabled(selected.isNotEmpty())
    }

    private fun fill(section: MutableList<ListItem<*>>, list: List<Device>?, viewType: Int) {
        section.clear()
        list?.forEach { section.add(HostListItem(BaseHgwHostItemView.ViewModel(it), viewType)) }
        ListAdapter.assignPositions(section, null)
    }

    private fun deviceOf(item: ListItem<*>): Device = (item.data as BaseHgwHostItemView.ViewModel).device

    /** The sections with a header each (an empty section is left out), open ones with their rows. */
    private fun items(): List<ListItem<*>> {
        val items = ArrayList<ListItem<*>>()
        add(items, section1, HomeGatewayResources.StringIds.SECTION_1_TITLE, mView.isSection1Expanded())
        add(items, section2, HomeGatewayResources.StringIds.SECTION_2_TITLE, mView.isSection2Expanded())
        add(items, section3, HomeGatewayResources.StringIds.SECTION_3_TITLE, mView.isSection3Expanded())
        return items
    }

    private fun add(items: MutableList<ListItem<*>>, section: List<ListItem<*>>, title: Int, expanded: Boolean) {
        if (section.isEmpty()) {
            return
        }
        // Each header carries the translated title, the expanded flag and the section's row count,
        // and all three sections use the connected-header layout.
        val header = ListItem(BaseHgwHostItemView.HeaderViewModel(languageService.getString(title), expanded, section.size), false)
        header.viewType = HomeGatewayResources.LayoutIds.CONNECTED_HEADER
        items.add(header)
        if (expanded) {
            items.addAll(section)
        }
    }

    override fun loadExpandedState(productId: String?): String? =
            prefs().getString("expanded_$productId", null)

    override fun saveExpandedState(productId: String?, state: String) {
        prefs().edit().putString("expanded_$productId", state).apply()
    }

    private fun prefs() = mView.getViewContext().getSharedPreferences("hgw_hosts", Context.MODE_PRIVATE)

    override fun setRefreshable(refreshable: Boolean) {
        this.refreshable = refreshable
    }

    override fun canSelect(): Boolean = section2.isNotEmpty() || section3.isNotEmpty()

    override fun setSelecting(selecting: Boolean) {
        this.selecting = selecting
        // Leaving selection mode drops every selected id, while entering it keeps any already
        // there.
        if (!selecting) {
            selected.clear()
        }
    }

    override fun updateState() {
        mView.setRemoveEnabled(selected.isNotEmpty())
        // Before the first successful load there is nothing to render, so only the remove button's
        // state changes.
        if (devices != null) {
            mView.showHosts(items())
        }
    }

    override fun isSelected(id: String?): Boolean = id != null && selected.contains(id)

    override fun setSelected(id: String?, selected: Boolean) {
        if (id == null) {
            return
        }
        if (selected) this.selected.add(id) else this.selected.remove(id)
        mView.setRemoveEnabled(this.selected.isNotEmpty())
    }

    /** Removes the selected devices one by one, then reloads the list; a failure offers a retry. */
    override fun onRemoveClicked() {
        val homeId = mView.getHomeId() ?: return
        val ids = ArrayList(selected)
        if (ids.isEmpty()) {
            return
        }
        mView.markSelected(ids.joinToString(","))
        mView.setRemoveEnabled(false)
        // concatMap removes devices one at a time in selection order. A response that is not
        // successful is turned into an HttpException, which stops the chain there, so earlier
        // removals stay done and later ones are not tried. Example: ids a,b,c with b failing
        // removes a, skips c and shows the retry dialog.
        mCompositeDisposable.add(Observable.fromIterable(ids)
                .concatMap { id -> dataManager.removeDevice(homeId, id) }
                .map { if (!it.isSuccessful) throw retrofit2.HttpException(it) else it }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Selection and selection mode are cleared before the reload, so the refreshed
                    // list starts outside selection mode.
                    selected.clear()
                    selecting = false
                    mView.exitSelectionMode()
                    mView.setLoading(true)
                    loadHosts()
                }, {
                    // The selection is kept and remove re-enabled, so a retry sends the same ids
                    // again, including any already removed.
                    mView.setRemoveEnabled(true)
                    mView.showRetryDialog()
                }))
    }

    override fun onHostClicked(device: Device) {
        val homeId = mView.getHomeId() ?: return
        openHost(mView.getViewContext(), homeId, device)
    }

    override fun getSection1Hosts(): List<ListItem<*>> = section1

    override fun getSection2Hosts(): List<ListItem<*>> = section2

    override fun getSection3Hosts(): List<ListItem<*>> = section3
}
