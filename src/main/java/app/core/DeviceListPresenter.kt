/*
 * Drives a screen that lists a home gateway's devices in connected, disconnected and blocked
 * groups. The interactor loads devices, and onDevicesLoaded stores the response, republishes it on
 * the gateway stream, shows status warnings and rebuilds the list sections. On the first load
 * only, it subscribes to internet, block, host-name, delete and home-lock streams, and their
 * consumers call back into this presenter. Reloads triggered by those streams are held back while
 * paused and run once on resume. Selected device ids are kept here for bulk deletion, and a delete
 * result either reloads the list or redraws it with the failed ids still selected.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.BaseHgwHostItemView
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.response.DeleteDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.Status
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.Pair

class DeviceListPresenter(view: HostsView, interactor: HostsInteractor, router: HostsRouter,
                          private val stringProvider: LanguageService,
                          private val homeGatewayStream: IHomeGatewayV2Stream,
                          private val analyticsLazy: Lazy<AnalyticsTracker>,
                          private val analyticsTracker: AnalyticsConfig,
                          private val preferences: IHomeGatewayPreferences)
    : BasePresenter<HostsView, HostsRouter, HostsInteractor>(view, router, interactor), HostsPresenter {

    /**
     * Lets the delete-status consumer reach the private trackAnalytics through a presenter
     * reference.
     */
    companion object {
        fun trackEventWithError(presenter: DeviceListPresenter, event: String, error: String?) {
            presenter.trackAnalytics(event, error)
        }
    }

    /**
     * Holds the last device response, set in onDevicesLoaded. Every method that reads it needs a
     * load to have completed first, because reading an unset lateinit property throws.
     */
    private lateinit var mDevices: HgwHomeDeviceResponse
    /**
     * Becomes true after the first onDevicesLoaded, so the stream subscriptions and the
     * screen-view event happen only once.
     */
    private var isLoaded: Boolean = false
    /**
     * Set between onPause and onResume; while it is set, onDevicesChanged only records a pending
     * refresh.
     */
    private var paused: Boolean = false
    /**
     * Records that at least one change arrived while paused, so onResume runs one reload however
     * many changes came.
     */
    private var pendingRefresh: Boolean = false
    /**
     * Holds the ids chosen for deletion. setDeviceSelected keeps them unique. clearSelection and a
     * failed delete replace the list object rather than emptying it.
     */
    private var selectedDeviceIds: MutableList<String> = ArrayList()

    fun getView(): HostsView = mView

    /**
     * Returns the live list, not a copy, so a response built from it shares the list with this
     * presenter.
     */
    fun getSelectedDeviceIds(): MutableList<String> = selectedDeviceIds

    /**
     * Called by the stream consumers; while paused, it sets a flag instead of loading.
     */
    fun onDevicesChanged() {
        if (paused) {
            pendingRefresh = true
            return
        }
        loadDevices()
    }

    /**
     * Searches connected, then blocked, then disconnected devices for an exact id match. A null
     * group is skipped, and no match returns false.
     */
    fun containsDevice(id: String): Boolean {
        mDevices.connected?.let {
            for (device in it) {
                if (device.id == id) {
                    return true
                }
            }
        }
        mDevices.blocked?.let {
            for (device in it) {
                if (device.id == id) {
                    return true
                }
            }
        }
        mDevices.disconnected?.let {
            for (device in it) {
                if (device.id == id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Loads as soon as the presenter is created, so the view must already hold a home id.
     */
    override fun onCreate() {
        super.onCreate()
        loadDevices()
    }

    /**
     * Shows the spinner and asks the interactor to load; the result comes back through
     * onDevicesLoaded. A null homeId throws at the !!.
     */
    private fun loadDevices() {
        mView.showLoading()
        mInteractor.loadDevices(mView.homeId!!)
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // However many changes arrived while paused, only this one reload runs, and then the flag
        // is cleared.
        if (pendingRefresh) {
            loadDevices()
            pendingRefresh = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions stay alive while paused, so stream changes only mark a refresh as pending.
        paused = true
    }

    /**
     * Opens the detail screen by device id, passing the view's home, session and extra parameters.
     */
    override fun openDeviceDetail(device: Device) {
        mRouter.openDeviceDetail(device.id, mView.homeId!!, mView.sessionId, mView.extraParams)
    }

    /**
     * Builds an event from the view's extra params, plus the encoded and hashed session and home
     * ids and the size of each group, where a null group counts as 0. For example, 3 connected, a
     * null disconnected list and 1 blocked device give 3, 0 and 1. errorMessage is added only when
     * error is non-null.
     */
    private fun trackAnalytics(event: String, error: String?) {
        val connectedSize = mDevices.connected?.size ?: 0
        val disConnectedSize = mDevices.disconnected?.size ?: 0
        val blockedSize = mDevices.blocked?.size ?: 0
        val analytics = analyticsLazy.get()
        // toMutableMap makes a new map, so the keys added below do not change the view's
        // extraParams.
        val params = AnalyticsEvent.create(mView.extraParams.orEmpty().toMutableMap())
        params.params["sid"] = encode(analyticsTracker, mView.sessionId, true)
        params.params["sid_hash"] = hash(mView.sessionId)
        params.params["hgw_homeid"] = encode(analyticsTracker, mView.homeId, true)
        params.params["hgw_homeid_hashed"] = hash(mView.homeId)
        params.params["cntConnectedDevices"] = connectedSize.toString()
        params.params["cntDisconnectedDevices"] = disConnectedSize.toString()
        params.params["cntBlockedDevices"] = blockedSize.toString()
        error?.let {
            params.params["errorMessage"] = error
        }
        analytics.trackEvent("HGW", event, params)
    }

    /**
     * updatingConnects becomes showAsEdit for populateDeviceList.
     */
    override fun onDevicesLoaded(response: HgwHomeDeviceResponse, updatingConnects: Boolean) {
        mDevices = response
        // Always checks staleness as if the app were in the foreground.
        showStaleInfo(true)
        // Publishes the home id and response as a pair to other listeners of the gateway stream
        // before the view is updated.
        homeGatewayStream.emitHgwHomeDeviceResponse(Pair(mView.homeId!!, response))
        // Only the first matching branch runs. A 206 shows the partial-content warning even for an
        // empty response, and a 202 likewise wins over the no-devices message. Any other status
        // with devices shows nothing here.
        when {
            mDevices.httpStatus?.toInt() == 206 -> {
                mView.showPartialContentWarning()
            }
            mDevices.httpStatus?.toInt() == 202 -> {
                mView.showPendingRefresh()
            }
            mDevices.isItEmpty -> {
                mView.showNoDevices()
            }
        }
        populateDeviceList(updatingConnects)
        // Subscriptions are added only once, and later loads reuse them, including the redraw
        // after a failed delete. Each one is held in the composite disposable and observed on the
        // main thread, so consumers touch the view on that thread.
        if (!isLoaded) {
            // Internet-status items pass only when their status is SUCCESS and their key is a
            // device in the current lists.
            mCompositeDisposable.add(homeGatewayStream.deviceInternetStatus(mView.homeId!!)!!
                    .filter(SuccessStatusFilter)
                    .filter(ConnectedDevicePredicate(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DeviceConnectedConsumer(this)))
            mCompositeDisposable.add(homeGatewayStream.deviceBlockStatus(mView.homeId!!)!!
                    .filter(SuccessStatusPredicate)
                    .filter(DeviceKeyPredicate(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DeviceBlockedConsumer(this)))
            // Host-name changes and delete statuses arrive unfiltered, while home-lock pairs are
            // filtered by home id.
            mCompositeDisposable.add(homeGatewayStream.hostNameChangeSubject(mView.homeId!!)!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ConnectionRefreshConsumer(this)))
            mCompositeDisposable.add(homeGatewayStream.deviceDeleteStatus(mView.homeId!!)!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DeviceDeleteStatusConsumer(this)))
            mCompositeDisposable.add(homeGatewayStream.getHomeLockedChangeSubject(mView.homeId!!)
                    .filter(HomeIdPredicate(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HomeLockConsumer(this)))
            isLoaded = true
            // The screen event is sent once, with group counts from the first response.
            trackAnalytics("HGW Device Management Device List Screen", null)
        }
    }

    /**
     * User-device staleness is checked before mesh-device staleness. When neither is stale, or the
     * app is not in the foreground, the view gets false with an empty refresh time.
     */
    override fun showStaleInfo(isAppForeground: Boolean) {
        when {
            isAppForeground && mDevices.entityMetadata?.userDevice != null && mDevices.entityMetadata?.userDevice?.isStale!! -> mView.showStaleData(mDevices.entityMetadata?.userDevice?.isStale!!,
                    mDevices.entityMetadata?.userDevice?.lastRefreshTime)
            isAppForeground && mDevices.entityMetadata?.meshDevice != null && mDevices.entityMetadata?.meshDevice?.isStale!! -> mView.showStaleData(mDevices.entityMetadata?.meshDevice?.isStale!!,
                    mDevices.entityMetadata?.meshDevice?.lastRefreshTime)
            else -> mView.showStaleData(false, "")
        }
    }

    /**
     * Clears the list and rebuilds it as up to three sections, each passed to showDeviceList
     * separately. Connected and blocked sections appear only when showAsEdit is true; the
     * disconnected section appears in both modes. Each section has a header with its device count,
     * and it has device rows only when the view reports that section expanded.
     */
    private fun populateDeviceList(showAsEdit: Boolean) {
        mView.hideLoading()
        mView.hideDeviceList()
        mView.setSelectionEnabled(false)
        mView.setEditMode(showAsEdit)
        // When showAsEdit is false, connected devices are ignored. For example, 4 connected
        // devices with no disconnected or blocked ones still show the empty state in that mode,
        // but the other mode lists the 4.
        if ((showAsEdit && (mDevices.connected.isNullOrEmpty()
                        && mDevices.disconnected.isNullOrEmpty()
                        && mDevices.blocked.isNullOrEmpty()))
                || (!showAsEdit && (mDevices.disconnected.isNullOrEmpty()
                        && mDevices.blocked.isNullOrEmpty()))) {
            mView.showEmptyState()
            return
        }

        if (!mDevices.connected.isNullOrEmpty() && showAsEdit) {
            val items = ArrayList<ListItem<*>>()
            // Only the connected header carries the response's last-updated time; the other
            // headers get null.
            items.add(SectionHeaderItem(BaseHgwHostItemView.HeaderData(stringProvider.getString(StringIds.connectedDevicesHeader).toString(),
                    mDevices.connected!!.size, mDevices.lastUpdatedTime, mView.isConnectedExpanded())))
            if (mView.isConnectedExpanded()) {
                for (device in mDevices.connected!!) {
                    // Every row gets the same stale flag: user-device metadata is checked first,
                    // then mesh-device metadata, and otherwise the flag is false.
                    if (mDevices.entityMetadata?.userDevice != null && mDevices.entityMetadata?.userDevice?.isStale!!) {
                        items.add(ConnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, mDevices.entityMetadata?.userDevice?.isStale!!)))
                    } else if (mDevices.entityMetadata?.meshDevice != null && mDevices.entityMetadata?.meshDevice?.isStale!!) {
                        items.add(ConnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, mDevices.entityMetadata?.meshDevice?.isStale!!)))
                    } else {
                        items.add(ConnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, false)))
                    }
                }
            }
            mView.showDeviceList(items)
        }
        if (!mDevices.disconnected.isNullOrEmpty()) {
            val items = ArrayList<ListItem<*>>()
            // Rows here use the same stale rule as the connected section.
            items.add(SectionHeaderItem(BaseHgwHostItemView.HeaderData(stringProvider.getString(StringIds.disconnectedDevicesHeader).toString(),
                    mDevices.disconnected!!.size, null, mView.isDisconnectedExpanded())))
            if (mView.isDisconnectedExpanded()) {
                for (device in mDevices.disconnected!!) {
                    if (mDevices.entityMetadata?.userDevice != null && mDevices.entityMetadata?.userDevice?.isStale!!) {
                        items.add(DisconnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, mDevices.entityMetadata?.userDevice?.isStale!!)))
                    } else if (mDevices.entityMetadata?.meshDevice != null && mDevices.entityMetadata?.meshDevice?.isStale!!) {
                        items.add(DisconnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, mDevices.entityMetadata?.meshDevice?.isStale!!)))
                    } else {
                        items.add(DisconnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, false)))
                    }
                }
            }
            mView.showDeviceList(items)
        }
        if (!mDevices.blocked.isNullOrEmpty() && showAsEdit) {
            val items = ArrayList<ListItem<*>>()
            items.add(SectionHeaderItem(BaseHgwHostItemView.HeaderData(stringProvider.getString(StringIds.blockedDevicesHeader).toString(),
                    mDevices.blocked!!.size, null, mView.isBlockedExpanded())))
            if (mView.isBlockedExpanded()) {
                for (device in mDevices.blocked!!) {
                    if (mDevices.entityMetadata?.userDevice != null && mDevices.entityMetadata?.userDevice?.isStale!!) {
                        // Blocked devices are drawn with the disconnected row type.
                        items.add(DisconnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, mDevices.entityMetadata?.userDevice?.isStale!!)))
                    } else if (mDevices.entityMetadata?.meshDevice != null && mDevices.entityMetadata?.meshDevice?.isStale!!) {
                        items.add(DisconnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, mDevices.entityMetadata?.meshDevice?.isStale!!)))
                    } else {
                        items.add(DisconnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, false)))
                    }
                }
            }
            mView.showDeviceList(items)
        }
    }

    /**
     * Builds connected rows regardless of section expansion or edit mode, using the same stale
     * rule as populateDeviceList. It expects a non-null connected list, because the !! throws
     * otherwise.
     */
    override fun getConnectedItems(): List<ListItem<*>> {
        val items = ArrayList<ListItem<*>>()

        for (device in mDevices.connected!!) {
            if (mDevices.entityMetadata?.userDevice != null && mDevices.entityMetadata?.userDevice?.isStale!!) {
                items.add(ConnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, mDevices.entityMetadata?.userDevice?.isStale!!)))
            } else if (mDevices.entityMetadata?.meshDevice != null && mDevices.entityMetadata?.meshDevice?.isStale!!) {
                items.add(ConnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, mDevices.entityMetadata?.meshDevice?.isStale!!)))
            } else {
                items.add(ConnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, false)))
            }
        }

        return items
    }

    /**
     * Builds disconnected rows with the same stale rule, and it expects a non-null disconnected
     * list.
     */
    override fun getDisconnectedItems(): List<ListItem<*>> {
        val items = ArrayList<ListItem<*>>()

        for (device in mDevices.disconnected!!) {
            if (mDevices.entityMetadata?.userDevice != null && mDevices.entityMetadata?.userDevice?.isStale!!) {
                items.add(DisconnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, mDevices.entityMetadata?.userDevice?.isStale!!)))
            } else if (mDevices.entityMetadata?.meshDevice != null && mDevices.entityMetadata?.meshDevice?.isStale!!) {
                items.add(DisconnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, mDevices.entityMetadata?.meshDevice?.isStale!!)))
            } else {
                items.add(DisconnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, false)))
            }
        }

        return items
    }

    /**
     * Builds blocked rows with the disconnected row type and the same stale rule, and it expects a
     * non-null blocked list.
     */
    override fun getBlockedItems(): List<ListItem<*>> {
        val items = ArrayList<ListItem<*>>()
        for (device in mDevices.blocked!!) {
            if (mDevices.entityMetadata?.userDevice != null && mDevices.entityMetadata?.userDevice?.isStale!!) {
                items.add(DisconnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, mDevices.entityMetadata?.userDevice?.isStale!!)))
            } else if (mDevices.entityMetadata?.meshDevice != null && mDevices.entityMetadata?.meshDevice?.isStale!!) {
                items.add(DisconnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, mDevices.entityMetadata?.meshDevice?.isStale!!)))
            } else {
                items.add(DisconnectedDeviceItem(BaseHgwHostItemView.DeviceData(device, false)))
            }
        }

        return items
    }

    /**
     * Stores the group configuration per home id, and getDeviceGroupsConfiguration reads it back
     * by the same id.
     */
    override fun saveDeviceGroupsConfiguration(homeId: String, groupsConfiguration: String?) {
        preferences.storeHgwDeviceGroupsConfiguration(homeId, groupsConfiguration)
    }

    override fun getDeviceGroupsConfiguration(homeId: String): String? {
        return preferences.getHgwDeviceGroupsConfiguration(homeId)
    }

    /**
     * Rebuilds the list with showAsEdit set to the inverse of isEditingMode. The analytics event
     * is sent only when isEditingMode is true.
     */
    override fun onEditToggled(isEditingMode: Boolean) {
        populateDeviceList(!isEditingMode)
        if (isEditingMode) {
            trackAnalytics("HGW Device Management Device List Edit Clicked", null)
        }
    }

    /**
     * Adding an id that is already present, or removing one that is absent, changes nothing. The
     * view's selection control is enabled exactly while at least one id is selected.
     */
    override fun setDeviceSelected(id: String, selected: Boolean) {
        if (selected) {
            if (!selectedDeviceIds.contains(id)) {
                selectedDeviceIds.add(id)
            }
        } else {
            selectedDeviceIds.remove(id)
        }
        mView.setSelectionEnabled(selectedDeviceIds.isNotEmpty())
    }

    override fun isDeviceSelected(id: String): Boolean {
        return selectedDeviceIds.contains(id)
    }

    /**
     * Replaces the list without updating the view's selection control. A list handed out earlier
     * through getSelectedDeviceIds keeps its contents.
     */
    override fun clearSelection() {
        selectedDeviceIds = ArrayList()
    }

    /**
     * Sends every selected id, plus the names of the selected devices found among disconnected
     * devices, using an empty string for a null name. For example, selecting a and b, where only a
     * is disconnected and named X, sends ids [a, b] and names [X]. Results come back through
     * DeviceDeleteStatusConsumer into onDeleteResponse.
     */
    override fun deleteSelectedDevices() {
        mView.showLoading()
        mInteractor.deleteDevices(mView.homeId!!, selectedDeviceIds,
                mDevices.disconnected!!.filter { selectedDeviceIds.contains(it.id) }.map { it.name.orEmpty() })
    }

    /**
     * On success, or on a failure with no failed ids, it leaves edit state and reloads through the
     * interactor. Otherwise it keeps only the failed ids selected, redraws the stored response
     * with showAsEdit false, and enables the selection control.
     */
    fun onDeleteResponse(response: DeleteDeviceResponse) {
        mView.hideLoading()

        if (response.status == Status.SUCCESS) {
            mView.resetEditState()
            mView.showLoading()
            mInteractor.loadDevices(mView.homeId!!)
            return

        }

        if (response.failedDevices.isNullOrEmpty()) {
            mView.resetEditState()
            mView.showLoading()
            mInteractor.loadDevices(mView.homeId!!)
            return
        }

        selectedDeviceIds = response.failedDevices
        // Going through onDevicesLoaded republishes the stored response on the gateway stream and
        // reapplies the status warnings. isLoaded keeps it from subscribing again.
        onDevicesLoaded(mDevices, false)
        mView.setSelectionEnabled(true)
        // Created but never posted or run.
        Runnable {
            deleteSelectedDevices()
        }
    }

    /**
     * Initializes the factory before each create call, then builds a composer for the view's
     * context on the io scheduler.
     */
    override fun getNetworkErrorComposer(): ErrorComposer<HgwHomeDeviceResponse> {
        NetworkErrorComposerFactory.init()
        val composer: ErrorStateToggleViewComposer<HgwHomeDeviceResponse> =
                NetworkErrorComposerFactory.create(mView.viewContext, null, Schedulers.io(), Action2("Action.CloseHost"))
        return composer
    }

    override fun fetchDevices() {
        // Fetches through the interactor without the loading spinner that loadDevices shows.
        mInteractor.fetchDevices(mView.homeId!!, 0)
    }

    /**
     * Returns false when the disconnected list is null or empty. Like every other reader of
     * mDevices, it needs a completed load.
     */
    override fun hasDisconnectedDevices(): Boolean {
        return !(mDevices.disconnected.isNullOrEmpty())
    }


}
