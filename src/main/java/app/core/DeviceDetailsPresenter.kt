/*
 * Drives one home-gateway device's details screen. It asks the interactor to load the device,
 * receives the result in showDevice, and then reacts to gateway status streams and to user actions
 * that arrive through its overridden contract methods. showDevice stores the device and adjusts
 * the view from the response's HTTP status. On its first call with a device id, it subscribes once
 * to the internet, block, home-lock, delete, transaction and whitelist streams, each observed on
 * the Android main thread and held in the inherited mCompositeDisposable. Most steps also send an
 * analytics event through trackScreen, which reads the stored device, so no tracking path may run
 * before showDevice has assigned it.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier
import com.meldalio.oneapp.homegatewayinterface.data.request.RequestContext
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.DeleteDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.InternetStatus
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * view, router and interactor go to BasePresenter, and the body reads them as mView, mRouter and
 * mInteractor. analyticsTrackerLazy is resolved with get() only when an event is about to be sent.
 */
class DeviceDetailsPresenter(
    view: DeviceContracts.HomeDetailsView,
    router: DeviceContracts.DeviceNavigator,
    interactor: DeviceContracts.DeviceActionsPresenter,
    private val dataSource: LanguageService,
    private val homeGatewayStream: IHomeGatewayV2Stream,
    private val analyticsTrackerLazy: Lazy<AnalyticsTracker>,
    private val idFormatterConfig: AnalyticsConfig
) : BasePresenter<DeviceContracts.HomeDetailsView, DeviceContracts.DeviceNavigator, DeviceContracts.DeviceActionsPresenter>(view, router, interactor), DeviceContracts.DeviceDetailView2 {

    /**
     * Becomes true once the status streams are subscribed. Later showDevice calls then add no
     * duplicate subscriptions and do not repeat the initial screen event or the screenMode and
     * requestIdentifier handling.
     */
    private var subscribed = false
    /**
     * Assigned only in showDevice. Because it is lateinit, trackScreen and the action methods
     * throw UninitializedPropertyAccessException if they run before the first device arrives.
     */
    private lateinit var device: Device

    /**
     * Private extensions that give each outcome its analytics screen name. They are declared on
     * DeviceDetailsPresenter so they can call its private trackScreen with an implicit receiver
     * from inside the stream lambdas.
     */
    companion object {
        private fun DeviceDetailsPresenter.onEnableInternetSuccess() {
            trackScreen("HGW Device Management Device Details Enable Internet Success")
        }

        private fun DeviceDetailsPresenter.onPauseInternetSuccess() {
            trackScreen("HGW Device Management Device Details Pause Internet Success")
        }

        /**
         * error is the message taken from the failing stream's throwable. trackScreen records it
         * only outside edit mode.
         */
        private fun DeviceDetailsPresenter.onEnableInternetFailure(error: String) {
            trackScreen("HGW Device Management Device Details Enable Internet Failure", error)
        }

        private fun DeviceDetailsPresenter.onPauseInternetFailure(error: String) {
            trackScreen("HGW Device Management Device Details Pause Internet Failure", error)
        }

        private fun DeviceDetailsPresenter.onUnblockSuccess() {
            trackScreen("HGW Device Management Device Details Unblock Success")
        }

        private fun DeviceDetailsPresenter.onBlockSuccess() {
            trackScreen("HGW Device Management Device Details Block Success")
        }

        private fun DeviceDetailsPresenter.onUnblockFailure(error: String) {
            trackScreen("HGW Device Management Device Details Unblock Failure", error)
        }

        private fun DeviceDetailsPresenter.onBlockFailure(error: String) {
            trackScreen("HGW Device Management Device Details Block Failure", error)
        }

        private fun DeviceDetailsPresenter.onRemoveSuccess() {
            trackScreen("HGW Device Management Device Details Remove Success")
        }
    }

    /**
     * Loading starts as soon as the presenter is created: showRemoveDialog refreshes the view and
     * asks the interactor for this device's details.
     */
    override fun onCreate() {
        super.onCreate()
        showRemoveDialog()
    }

    /**
     * Opens the edit screen with the stored device, so showDevice must have run first.
     */
    override fun refreshDevice() {
        mRouter.openEditDevice(device, mView.homeId, mView.deviceId, mView.analyticsData, mView.isEditMode)
    }


    /**
     * Builds one analytics event from the view's analytics data plus id and status fields, and
     * sends it under the HGW category with screenName as its name. The status is the PAUSED value
     * when isItPaused is true. Otherwise it is the device status value with its first letter
     * upper-cased, or empty when there is no status.
     */
    private fun trackScreen(screenName: String, error: String? = null) {

        var status = ""

        if (device.isItPaused) {
            status = InternetStatus.PAUSED.value.capitalize()
        } else if (device.status != null) {
            status = device.status?.value?.capitalize() ?: ""
        }

        val analyticsTracker = analyticsTrackerLazy.get()
        // Starts from a copy of the view's analytics data, so the keys added below never reach the
        // view's own map.
        val event = AnalyticsEvent.create(buildAnalyticsParams())
        event.params["sid"] = encode(idFormatterConfig, mView.deviceId, true)
        event.params["sid_hash"] = hash(mView.deviceId)
        event.params["hgw_homeid"] = encode(idFormatterConfig, mView.homeId, true)
        event.params["hgw_homeid_hashed"] = hash(mView.homeId)
        // Mesh and non-mesh devices report the same deviceName under different key pairs, so each
        // event carries exactly one of the two pairs.
        if (device.isItMesh) {
            event.params["hgw_mesh_deviceid"] = encode(idFormatterConfig, mView.deviceName, true)
            event.params["hgw_mesh_deviceid_hashed"] = hash(mView.deviceName)
        } else {
            event.params["hgw_deviceid"] = encode(idFormatterConfig, mView.deviceName, true)
            event.params["hgw_deviceid_hashed"] = hash(mView.deviceName)
        }

        // Edit mode reports connection status and connected-device count. Otherwise it reports
        // device status, time rule details and any error, so an error passed in while in edit mode
        // is dropped.
        if (mView.isEditMode) {
            event.params["connectionStatus"] = status
            event.params["cnt_connected_devices"] = (device.connectedDevices?.size
                ?: 0).toString()
        } else {


            event.params["deviceStatus"] = status
            // The count defaults to 0 when the list is null: three linked rules give "3" and a
            // null list gives "0".
            event.params["cntAffectingTimeRules"] = (device.linkedTimeRules?.size
                ?: 0).toString()

            event.params["currentRules"] = DeviceUiUtils.formatRules(device.linkedTimeRules)

            // The time-ago label is added only when a last connected time exists. It is converted
            // to a Long for formatTimeAgo, and the result gets an " ago" suffix.
            if (device.lastConnectedTime != null) {
                event.params[AnalyticsKeys.TimeAgoLabel.key()] =
                    "${DeviceUiUtils.formatTimeAgo(mView.viewContext, device.lastConnectedTime!!.toLong()).toString()} ago"
            }

            error?.let {
                event.params["errorMessage"] = it
            }
        }
        analyticsTracker.trackEvent("HGW", screenName, event)
    }

    /**
     * Only sends an event; it does not navigate. Unlike trackScreen, it always uses the non-mesh
     * device keys, adds the rule id pair only when ruleId is non-null, and passes deviceId where
     * trackScreen passes the screen name.
     */
    override fun openDeviceSettings(deviceId: String, ruleId: String?) {
        val analyticsTracker = analyticsTrackerLazy.get()
        val event = AnalyticsEvent.create(buildAnalyticsParams())
        event.params["sid"] = encode(idFormatterConfig, mView.deviceId, true)
        event.params["sid_hash"] = hash(mView.deviceId)
        event.params["hgw_homeid"] = encode(idFormatterConfig, mView.homeId, true)
        event.params["hgw_homeid_hashed"] = hash(mView.homeId)
        event.params["hgw_deviceid"] = encode(idFormatterConfig, mView.deviceName, true)
        event.params["hgw_deviceid_hashed"] = hash(mView.deviceName)
        if (ruleId != null) {
            event.params["hgw_ruleid"] = encode(idFormatterConfig, ruleId, true)
            event.params["hgw_ruleid_hashed"] = hash(ruleId)
        }
        event.params["service"] = "fixedInternet"
        event.params["screen_name"] = "HGW Device Management Device Details Screen"
        analyticsTracker.trackEvent("HGW", deviceId, event)
    }

    /**
     * Returns a new mutable copy of the view's analytics map, or an empty map when the view has
     * none, so callers can add keys freely.
     */
    private fun buildAnalyticsParams(): MutableMap<String, String> {
        val analyticsParams: HashMap<String, String> = mView.analyticsData ?: HashMap()
        return analyticsParams.toMutableMap()
    }

    /**
     * The factory is initialised before each create call. The composer is built for the view's
     * context, works on the IO scheduler and carries the Action.CloseHost action, then is cast to
     * the Device type callers expect.
     */
    override fun getDeviceComposer(): ErrorComposer<Device> {
        NetworkErrorComposerFactory.init()
        val composer = NetworkErrorComposerFactory.create<Device>(
            mView.viewContext, null,
            Schedulers.io(),
            Action2("Action.CloseHost"), true
        )
        return composer as ErrorComposer<Device>
    }

    /**
     * Entry point for loaded device data. The HTTP status picks a view reaction: 206 warns about
     * partial content, 202 calls the view's navigateBack, and 200 with an empty id calls the
     * view's showRemoveDialog. After that, a null id keeps the loading indicator, while any other
     * id shows the device and, the first time only, wires up every status stream.
     */
    override fun showDevice(device: Device) {
        mView.showBlockButton()
        // Stored before any branch, so tracking and action methods always see the newest device.
        this.device = device

        if (this.device.httpStatus == 206) {
            mView.showPartialContentWarning()
        } else if (this.device.httpStatus == 202) {
            mView.navigateBack()
        } else if (this.device.httpStatus == 200) {
            if (device.id.isNullOrEmpty()) {
                mView.showRemoveDialog()
            }
        }

        // The check is for null only. For example, a 200 response with id "" triggers the remove
        // dialog above and is then still shown below.
        if (this.device.id == null) {
            mView.setLoading(true)
        } else if (device.id != null) {
            mView.showDevice(device)


            // Inside the stream lambdas below, device is this call's parameter, captured at
            // subscription time. It is not the field that later showDevice calls reassign.
            if (!subscribed) {

                // Internet pause state for this home, narrowed to events keyed by this device's
                // name.
                mCompositeDisposable.add(
                    homeGatewayStream.deviceInternetStatus(mView.homeId)!!
                        .filter { data ->
                            data.hasKey(mView.deviceName)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { data ->
                            Logger.log("##### Device internet status is ${data.status}")

                            when (data.status) {
                                StreamData.Status.LOADING -> mView.showPausedState()
                                StreamData.Status.PENDING -> mView.showPausedState()
                                // A null rule id marks the device CONNECTED and a non-null one
                                // marks it PAUSED. The state checks let only the first emission
                                // that changes the state update the view and send a success event.
                                StreamData.Status.SUCCESS -> {
                                    if (data.data != null) {
                                        // The rule id is stored on every success with data, even
                                        // when the state check below makes no change.
                                        device.ruleId = (data.data as AdhocRuleResponse).ruleId
                                        if ((data.data as AdhocRuleResponse).ruleId == null) {
                                            if (device.internetStatus != InternetStatus.CONNECTED) {
                                                device.internetStatus = InternetStatus.CONNECTED
                                                mView.hideEditButton()
                                                onEnableInternetSuccess()
                                            }
                                        } else {
                                            if (device.internetStatus != InternetStatus.PAUSED) {
                                                device.internetStatus = InternetStatus.PAUSED
                                                mView.showInternetPaused()
                                                onPauseInternetSuccess()
                                            }
                                        }

                                    }
                                }
                                StreamData.Status.ERROR -> {
                                    // IgnoreTransactionException errors are passed over silently.
                                    // For other errors, a device currently PAUSED is reported as
                                    // an enable failure with message code 3, and any other state
                                    // as a pause failure with code 2.
                                    if (data.throwable !is IgnoreTransactionException) {
                                        if (device.internetStatus == InternetStatus.PAUSED) {
                                            mView.showErrorMessage(3)
                                            onEnableInternetFailure(getRetrofitMessage(data.throwable))
                                        } else {
                                            mView.showErrorMessage(2)
                                            onPauseInternetFailure(getRetrofitMessage(data.throwable))
                                        }
                                    }
                                }
                            }
                        }
                )


                // Block state for this device. A null rule id counts as an unblock success only if
                // isItBlocked was true, and a non-null one counts as a block success only if it
                // was false.
                mCompositeDisposable.add(
                    homeGatewayStream.deviceBlockStatus(mView.homeId)!!
                        .filter { data ->
                            data.hasKey(mView.deviceName)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { data ->
                            Logger.log("##### Device block status is ${data.status}")

                            when (data.status) {
                                StreamData.Status.LOADING -> mView.showBlockingState()
                                StreamData.Status.PENDING -> mView.showBlockingState()
                                StreamData.Status.SUCCESS -> {

                                    (data.data as AdhocRuleResponse?)?.let { adhocResponse ->
                                        device.ruleId = adhocResponse.ruleId
                                        if (adhocResponse.ruleId == null) {
                                            if (device.isItBlocked) {
                                                mView.hideInternetPaused()
                                                onUnblockSuccess()
                                            }
                                        } else {
                                            if (!device.isItBlocked) {
                                                onBlockSuccess()
                                                mView.showUnblockButton()
                                            }
                                        }
                                    }

                                }
                                StreamData.Status.ERROR -> {
                                    if (data.throwable !is IgnoreTransactionException) {
                                        val error = getRetrofitMessage(data.throwable)
                                        // The failure direction comes from device.status here, not
                                        // from isItBlocked as in the success branch. BLOCKED
                                        // reports an unblock failure with code 3; anything else
                                        // reports a block failure with code 2.
                                        if (device.status == DeviceStatus.BLOCKED) {
                                            mView.showBlockErrorMessage(3)
                                            onUnblockFailure(error)
                                        } else {
                                            mView.showBlockErrorMessage(2)
                                            onBlockFailure(error)
                                        }
                                    }
                                }
                            }
                        }
                )


                // Lock changes are matched by home id, not by device name. The pair's second value
                // is passed to setBlockedState and must be non-null.
                mCompositeDisposable.add(
                    homeGatewayStream.getHomeLockedChangeSubject(mView.homeId).filter { pair ->
                        pair.first == mView.homeId
                    }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { pair ->
                            Logger.log("##### Home lock  status is ${pair.second}")
                            mView.setBlockedState(pair.second!!)
                        }
                )


                mCompositeDisposable.add(
                    homeGatewayStream.deviceDeleteStatus(mView.homeId)!!
                        .filter { data ->
                            data.hasKey(mView.deviceName)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { data ->
                            Logger.log("##### Device delete status is ${data.status}")

                            // Only a completed removal is reflected on the screen.
                            when (data.status) {
                                StreamData.Status.LOADING -> {
                                }
                                StreamData.Status.PENDING -> {
                                }
                                // A success without DeleteDeviceResponse data changes nothing.
                                StreamData.Status.SUCCESS -> {

                                    (data.data as DeleteDeviceResponse?)?.let {
                                        mView.showRemoveButton()
                                        onRemoveSuccess()
                                    }

                                }
                                StreamData.Status.ERROR -> {
                                }
                            }
                        }
                )





                // Covers transactions for the whole home, not filtered by device. Any successful
                // create, delete or update of a time rule reloads this device's details through
                // showRemoveDialog. The meta must be a pair whose second element is a
                // RequestContext.
                mCompositeDisposable.add(
                    homeGatewayStream.getHomeCurrentTransactionSubject(mView.homeId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { data ->
                            Logger.log("##### Rule change status is ${data.status}")

                            when (data.status) {
                                StreamData.Status.SUCCESS -> {
                                    (data.meta as Pair<*, *>?)?.let { meta ->
                                        (meta.second as RequestContext).let {
                                            if (it.transaction == Identifier.CREATE_TIME_RULE || it.transaction == Identifier.DELETE_TIME_RULE || it.transaction == Identifier.UPDATE_TIME_RULE) {
                                                showRemoveDialog()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                )


                // Whitelist results for this device. A success with data sets the view's paused
                // state to true, and a non-ignored error sets it to false. Both then call
                // dismissDialog.
                mCompositeDisposable.add(
                    homeGatewayStream.deviceWhitelistStatus(mView.homeId)!!
                        .filter { data ->
                            data.hasKey(mView.deviceName)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { data ->
                            Logger.log("##### Device Whitelist status is ${data.status}")
                            when (data.status) {
                                StreamData.Status.LOADING -> {
                                }
                                StreamData.Status.PENDING -> {
                                }
                                StreamData.Status.SUCCESS -> {
                                    (data.data as AdhocRuleResponse?)?.let {
                                        mView.setPausedState(true)
                                        dismissDialog()
                                    }
                                }
                                StreamData.Status.ERROR -> {
                                    if (data.throwable !is IgnoreTransactionException) {
                                        mView.setPausedState(false)
                                        dismissDialog()
                                    }
                                }
                            }
                        }
                )




                // Set only after all six subscriptions are added, so this block runs once per
                // presenter.
                subscribed = true

                // Initial screen event, sent once; its name depends on edit mode.
                val screenName = if (mView.isEditMode) "HGW Mesh Device Details Screen" else "HGW Device Management Device Details Screen"
                trackScreen(screenName)

            // Also runs only on the first pass. EDIT_DEVICE opens the edit screen straight away,
            // and every other mode does nothing.
            if (mView.screenMode != null) {
                        when (mView.screenMode) {
                            ScreenId.EDIT_DEVICE -> {
                                mRouter.openEditDevice(device, mView.homeId, mView.deviceId, mView.analyticsData, mView.isEditMode)
                            }


                            else -> {

                            }
                        }
                    }

                    // A requested action runs only when the loaded state allows it.
                    // RESUME_DEVICE_INTERNET on a paused device goes through hideEditButton.
                    // PAUSE_DEVICE_INTERNET on a device that is not paused asks the view to
                    // refresh.
                    if (mView.requestIdentifier != null) {


                        when (mView.requestIdentifier) {
                            Identifier.RESUME_DEVICE_INTERNET -> {
                                if (device.isItPaused) {
                                    hideEditButton()
                                }

                            }
                            Identifier.PAUSE_DEVICE_INTERNET -> {
                                if (!device.isItPaused) {
                                    mView.refreshDevice()
                                }
                            }

                            else -> {


                            }
                        }
                    }
                }
        }
    }

    /**
     * Uses the argument's id, not the stored device's, together with the view's home id, device id
     * and analytics data.
     */
    override fun showDeviceInfo(device: Device) {

        mRouter.openDeviceSettings(device.id, mView.homeId, mView.deviceId, mView.analyticsData)
    }

    /**
     * Calls the view's refreshDevice, not this presenter's refreshDevice that opens the edit
     * screen.
     */
    override fun showPausedState() {

        mView.refreshDevice()

    }

    /**
     * Sends the Enable Internet Initiated event, then calls the interactor's pauseInternet with
     * the stored rule id. With no rule id, it throws NullPointerException after the event is sent
     * and before any request is made.
     */
    override fun hideEditButton() {
        trackScreen("HGW Device Management Device Details Enable Internet Initiated")
        mInteractor.pauseInternet(mView.homeId, mView.deviceName, (device.ruleId ?: throw NullPointerException()), device.name ?: "")


    }

    /**
     * resumeInternet needs no rule id. The request is made before the Pause Internet Initiated
     * event, and a missing device name is sent as an empty string.
     */
    override fun navigateBack() {
        mInteractor.resumeInternet(mView.homeId, mView.deviceName, device.name ?: "")
        trackScreen("HGW Device Management Device Details Pause Internet Initiated")
    }

    override fun showLoading() {
        mView.showEditScreen()
    }

    /**
     * Unblocking needs the rule id. As in hideEditButton, the event is tracked first, and the
     * method throws NullPointerException when the id is missing.
     */
    override fun hideLoading() {
        trackScreen("HGW Device Management Device Details Unblock Initiated")
        mInteractor.unblockDevice(mView.homeId, mView.deviceName, (device.ruleId ?: throw NullPointerException()), device.name?: "")
    }

    /**
     * Blocking needs no rule id. The event is sent before the request, with an empty name when the
     * device has none.
     */
    override fun showError() {
        trackScreen("HGW Device Management Device Details Block Initiated")
        mInteractor.blockDevice(mView.homeId, mView.deviceName, device.name?: "")
    }

    override fun showEmptyState() {
        mView.showEmptyState()
    }

    /**
     * Asks the interactor to refresh this device's detail, with an empty name when the device has
     * none.
     */
    override fun hideBlockedState() {
        mInteractor.refreshDeviceDetail(mView.homeId, mView.deviceName, device.name?: "")
    }

    /**
     * ruleId is the rule to open. The click event is sent before navigating to its details.
     */
    override fun showToast(ruleId: String) {
        trackScreen("HGW Device Management Device Details Time Rule Clicked")
        mRouter.openTimeRuleDetails(ruleId, mView.homeId, mView.deviceId, mView.analyticsData)
    }

    /**
     * Tracks the click, then opens the apply-time-rule screen with the stored device.
     */
    override fun showBlockedState() {
        trackScreen("HGW Device Management Device Details Open Time Rules Clicked")
            mRouter.openApplyTimeRule(mView.homeId, mView.deviceId, mView.analyticsData, device!!)


    }

    /**
     * Shared reload path, used at creation and after any successful time rule transaction.
     */
    override fun showRemoveDialog() {

        mView.refreshView()
        mInteractor.loadDeviceDetail(mView.homeId, mView.deviceName)

    }

    /**
     * Called from the whitelist stream on both success and error. It refreshes the view and asks
     * the interactor to remove this device.
     */
    override fun dismissDialog() {
        mView.refreshView()
        mInteractor.removeDevice(mView.homeId, mView.deviceName)
    }
}
