/*
 * Shows the state of one home gateway device. It subscribes to IHomeGatewayV2Stream for home
 * detail, internet pause state, lock state, password changes and mesh devices, and passes results
 * to the view on the Android main thread. The home detail and settings subscriptions sit directly
 * in mCompositeDisposable for the presenter's whole life. The per-device subscriptions sit in the
 * replaceable `observers` container nested inside it, so reloadAll can drop and rebuild them after
 * each successful non-empty load. User actions go to the router for navigation or to the
 * interactor for enable and pause, and most also send a "Manage Services" analytics event.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdatePasswordRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.Mesh
import com.meldalio.oneapp.homegatewayinterface.data.response.MeshStatus
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import com.meldalio.oneapp.homegatewayinterface.error.NetworkDisconnectedException
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import okhttp3.CacheManager

internal class HomeGatewayPresenter(
    view: View2,
    homeGatewayInteractor: Interactor,
    homeGatewayRouter: Router,
    private val sessionHelper: ApiClientFactory,
    private val trackerProvider: Lazy<AnalyticsTracker>,
    private val passwordHelper: AnalyticsConfig,
    private val preferences: IHomeGatewayPreferences,
    private val homeGatewayStream: IHomeGatewayV2Stream,
    private val cmsSettings: IServiceCmsSettings,
    private val cacheManager: CacheManager,
    private val stringResolver: LanguageService
) : BasePresenter<View2, Router, Interactor>(
    view,
    homeGatewayRouter,
    homeGatewayInteractor
), Presenter {

    /**
     * Holds only the per-device subscriptions. It is a var because reloadAll swaps in a new
     * container instead of clearing this one.
     */
    private var observers = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()

        // Subscribe to home detail changes
        mCompositeDisposable.add(
            homeGatewayStream.hgwHomeDetailResponseChangeSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    HomeDetailObserver(this)
                )
        )

        // Reload the home detail on settings changes
        mCompositeDisposable.add(
            homeGatewayStream.settingsHomeDetailResponseChangeSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    SettingsNameObserver(this)
                )
        )

        // Nesting `observers` inside mCompositeDisposable means disposing the parent also ends
        // every per-device subscription.
        mCompositeDisposable.add(observers)
        // Each observe method dereferences mView.homeDevice with !!, so the view must already hold
        // a device when onCreate runs.
        observeInternetStatus()
        observeHomeLock()
        observePasswordChange()
        observeMeshDevices()
    }

    private fun observeMeshDevices() {
        // The subscription is skipped entirely when the device has no id; inside run, `this` is
        // that id.
        mView.homeDevice!!.id?.run {
            observers.add(homeGatewayStream.hgwHomeDeviceResponseChangeSubject()
                    .filter { it.first.equals(mView.homeDevice!!.id) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                // A null device list leaves the previously stored mesh list and
                                // count as they were, with no re-render.
                                if (it.second != null) {
                                    val meshes = ArrayList<Mesh>()

                                    // A fresh list is built each time, with connected mesh devices
                                    // first and then disconnected ones; two connected meshes and
                                    // one disconnected give three entries in that order.
                                    it.second?.connected?.forEach { device ->
                                        if (device.isItMesh)
                                            meshes.add(Mesh(device.name, device.id, device.ip, device.connectionStrength, MeshStatus.CONNECTED))
                                    }

                                    it.second?.disconnected?.forEach { device ->
                                        if (device.isItMesh)
                                            meshes.add(Mesh(device.name, device.id, device.ip, device.connectionStrength, MeshStatus.DISCONNECTED))
                                    }

                                    val homeDetail = mView.homeDetail

                                    homeDetail?.meshes = (meshes)
                                    // This counts every connected device, mesh or not: five
                                    // connected of which two are mesh gives 5, and a null
                                    // connected list gives 0.
                                    homeDetail?.connectedDevices = (it.second?.connected?.size ?: 0)

                                    // renderHome runs even when homeDetail is null, in which case
                                    // nothing above was stored.
                                    mView.renderHome()
                                }
                            }
                    ))
        }
    }

    private fun observePasswordChange() {
        mView.homeDevice!!.id?.run {
            val changeSubject = homeGatewayStream.getPasswordChangedStatus(this)

            // A null subject means no password subscription is made for this device.
            if (changeSubject != null) {
                observers.add(changeSubject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    when(it.status) {
                                        StreamData.Status.SUCCESS -> {
                                            (it.meta as UpdatePasswordRequest?)?.let { passwordMeta ->
                                                mView.showPasswordChanged(passwordMeta.name, passwordMeta.password)

                                                // Credentials are marked valid only when both name
                                                // and password are non-empty; otherwise
                                                // setCredentialsValid is not called and the view
                                                // keeps its earlier value.
                                                if (passwordMeta.name.isNotEmpty() && passwordMeta.password.isNotEmpty()) {
                                                    mView.setCredentialsValid(true)
                                                }
                                            }
                                        }

                                        StreamData.Status.ERROR -> {
                                            // A NetworkDisconnectedException is shown exactly like
                                            // success, using the request carried in meta; every
                                            // other error is ignored.
                                            if (it.throwable is NetworkDisconnectedException) {
                                                (it.meta as UpdatePasswordRequest?)?.let { passwordMeta ->
                                                    mView.showPasswordChanged(passwordMeta.name, passwordMeta.password)

                                                    if (passwordMeta.name.isNotEmpty() && passwordMeta.password.isNotEmpty()) {
                                                        mView.setCredentialsValid(true)
                                                    }
                                                }
                                            }
                                        }

                                        else -> { }
                                    }
                                }
                        ))
            }
        }
    }

    private fun observeHomeLock() {
        mView.homeDevice!!.id?.run {
            observers.add(
                    homeGatewayStream.getHomeLockedChangeSubject(this)
                            .filter { it.first.equals(mView.homeDevice!!.id) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    {
                                        Logger.debug("##### Home lock  status is $it")
                                        // The second element of the pair is the lock flag handed
                                        // to the view.
                                        mView.setHomeLocked(it.second)
                                    }
                            )

            )
        }
    }

    private fun observeInternetStatus() {
        observers.add(
                (mView.homeDevice!!.id?.let { homeGatewayStream.gatewayInternetStatus(it) } ?: throw NullPointerException())
                .filter { it.hasKey(mView.homeDevice!!.id) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                {
                    Logger.debug("##### Manage service status is ${it.status}")
                    // LOADING and PENDING are treated the same and both show the busy state.
                    when (it.status) {
                        StreamData.Status.LOADING -> {
                            mView.showBusy()
                        }
                        StreamData.Status.PENDING -> {
                            mView.showBusy()
                        }
                        StreamData.Status.SUCCESS -> {
                            if (it.data != null) {
                                if (it.data!!.ruleId == null) {
                                    // internet state 2: enabled
                                    if (mView.getInternetState() != 2) {
                                        mView.showInternetEnabled()
                                        mView.homeDevice!!.status = (HgwStatus.CONNECTED)
                                        mView.homeDetail?.internetStatus = (HgwStatus.CONNECTED)
                                        trackManageServiceEvent("Enable Internet Success", null, null)
                                    }
                                } else { // an existing rule means the internet is paused
                                    // internet state 3: paused
                                    if (mView.getInternetState() != 3) {
                                        mView.showInternetPaused()
                                        mView.homeDevice!!.status = (HgwStatus.PAUSED)
                                        mView.homeDetail?.internetStatus = (HgwStatus.PAUSED)
                                        trackManageServiceEvent("Pause Internet Success", null, null)
                                    }
                                }
                                // The ruleId is stored on every SUCCESS that has data, even when
                                // the shown state did not change.
                                mView.homeDetail?.ruleId = (it.data!!.ruleId)
                            }
                        }
                        StreamData.Status.ERROR -> {
                            // An IgnoreTransactionException leaves the view exactly as it is.
                            if (it.throwable is IgnoreTransactionException) {
                                // ignore this error
                                return@subscribe
                            }
                            // restore the view to the last known internet state
                            if (mView.homeDevice!!.status == HgwStatus.CONNECTED) {
                                mView.showInternetEnabled()
                                return@subscribe
                            }
                            if (mView.homeDevice!!.status == HgwStatus.PAUSED) {
                                mView.showInternetPaused()
                            }
                        }
                        else -> { }
                    }
                })
        )
    }

    override fun onManageConnectedDevicesClicked(homeDetail: HgwHomeDetailResponse?) {
        // Without a device id no navigation happens, but the click is still tracked; getSid and
        // getCustomerType must be non-null.
        mView.homeDevice!!.id?.run {
            mRouter.navigateToManageDevices(this, mView.getSid()!!, mView.getCustomerType()!!)
        }

        // The connected count comes from the argument, not from the view, and is "0" when the
        // argument is null.
        trackManageServiceEvent("Manage Connected Devices Clicked", null,
                if (homeDetail != null) {
                    homeDetail.connectedDevices.toString()
                } else {
                    "0"
                })
    }

    override fun onPauseInternetClicked() {
        // Pausing takes two steps: this only shows a confirmation, and onPauseInternetConfirmed
        // sends the request.
        mView.showPauseConfirmation()
        trackManageServiceEvent("Pause Internet Clicked", null, null)
    }

    override fun onEnableInternetClicked() {
        mView.showProgress()
        mInteractor.enableInternet(mView.homeDevice!!)
        // Only the click is tracked here; "Enable Internet Success" is sent from
        // observeInternetStatus when the stream reports it.
        trackManageServiceEvent("Enable Internet Clicked", null, null)
    }

    override fun onPauseInternetConfirmed() {
        mView.showProgress()
        // No event is sent on confirmation; "Pause Internet Success" comes from
        // observeInternetStatus.
        mInteractor.pauseInternet(mView.homeDevice!!)
    }

    override fun onSetupTimeRulesClicked() {
        mView.homeDevice!!.id?.run {
            mRouter.navigateToTimeRules(this, mView.getSid()!!, mView.getCustomerType()!!)
        }

        trackManageServiceEvent("Setup Time Rules Clicked", null, null)
    }

    override fun onSetupMeshDevicesClicked() {
        mView.homeDevice!!.id?.run {
            // The argument order differs from the other navigations: sid and customer type come
            // first, then the device id.
            mRouter.navigateToMeshDevices(mView.getSid()!!, mView.getCustomerType()!!, this)
        }

        trackManageServiceEvent("Setup Mesh Devices Clicked", null, null)
    }

    override fun encryptIfRequired(id: String, param: String): String? {
        // When the CMS flag is off, id is returned unchanged and param is unused; when it is on,
        // the result of AnalyticsConfig.encrypt(param, id) is returned.
        if (cmsSettings.manageServiceHomeGatewaySettings.isEncryptionTypeChangeEnabled) {
            return if (passwordHelper != null) {
                AnalyticsConfig.encrypt(param, id)
            } else {
                null
            }
        } else {
            return id
        }
    }

    override fun onNameChanged(name: String) {
        // The string goes unchanged to loadHomeDetail, the same method SettingsNameObserver calls
        // with a device id.
        mInteractor.loadHomeDetail(name)
    }

    override fun navigateToServiceDetail(source: String) {
        mRouter.navigateToServiceDetail(source, mView.getSid()!!, mView.getCustomerType()!!)
    }

    override fun clearHomeCache() {
        // Only the "hgw_home" group in cacheManager is invalidated.
        cacheManager.invalidateGroup("hgw_home")
    }

    override fun trackManageServiceEvent(action: String, meshCount: String?, connectedCount: String?) {
        val tracker = trackerProvider.get()
        val ev = AnalyticsEvent.create()

        // Service, segment and planName are copied from the view's serviceParams; a missing key
        // yields a null value.
        ev.params.put("service", mView.serviceParams["service"])
        // The sid is sent in two forms, encoded through IdEncoder and hashed through AssetService;
        // both throw if getSid returns null.
        ev.params.put("sid", IdEncoder.encode(passwordHelper, mView.getSid()!!, true))
        ev.params.put("sid_hash", AssetService.sidHash(mView.getSid()!!))
        ev.params.put("segment", mView.serviceParams["segment"])
        ev.params.put("planName", mView.serviceParams["planName"])
        // The count parameters are left out entirely when null, so events without counts carry
        // neither key.
        if (meshCount != null)
            ev.params.put("cnt_mesh_devices", meshCount)
        if (connectedCount != null)
            ev.params.put("cnt_connected_devices", connectedCount)

        tracker.trackEvent("Manage Services", action, ev)
    }

    /**
     * Each call disposes the set of the four subscriptions made earlier and subscribes a fresh
     * set. It runs after every non-empty home detail load, replacing the set made in
     * onCreate.
     */
    private fun reloadAll() {
        // CompositeDisposable.remove also disposes the old container. The new one is added before
        // subscribing so that presenter teardown ends the new subscriptions too.
        mCompositeDisposable.remove(observers)
        observers = CompositeDisposable()
        mCompositeDisposable.add(observers)
        observeInternetStatus()
        observeHomeLock()
        observePasswordChange()
        observeMeshDevices()
    }

    /**
     * Maps each home detail stream state to the view's loading, error and content states.
     */
    private class HomeDetailObserver internal constructor(private val homeGatewayPresenter: HomeGatewayPresenter) : Consumer<StreamData<HgwHomeDetailResponse>> {

        @Throws(Exception::class)
        override fun accept(homeDetailResponseStreamData: StreamData<HgwHomeDetailResponse>) {
            // Emissions without a status are dropped before the when.
            if (homeDetailResponseStreamData.status == null) {
                return
            }

            when (homeDetailResponseStreamData.status) {
                StreamData.Status.SUCCESS -> {
                    // An empty response sets the error state and skips reloadAll, so the earlier
                    // per-device subscriptions stay active; showResponseError runs in both
                    // branches.
                    if (homeDetailResponseStreamData.data.isItEmpty) {
                        homeGatewayPresenter.mView.setViewErrorState(true)
                    } else {
                        // The response is stored before renderHome so rendering uses it, and
                        // reloadAll runs last so the per-device subscriptions restart after every
                        // successful load.
                        homeGatewayPresenter.mView.homeDetailResponse = homeDetailResponseStreamData.data
                        homeGatewayPresenter.mView.setViewLoadingState(false)
                        homeGatewayPresenter.mView.renderHome()
                        homeGatewayPresenter.reloadAll()
                    }
                    homeGatewayPresenter.showResponseError(homeDetailResponseStreamData.data)
                }
                // ERROR sets the error state without clearing the loading state.
                StreamData.Status.ERROR -> homeGatewayPresenter.mView.setViewErrorState(true)
                StreamData.Status.LOADING -> {
                    homeGatewayPresenter.mView.setViewErrorState(false)
                    homeGatewayPresenter.mView.setViewLoadingState(true)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Each string from the settings stream triggers a fresh home detail load.
     */
    private class SettingsNameObserver internal constructor(private val homeGatewayPresenter: HomeGatewayPresenter) : Consumer<String> {
        @Throws(Exception::class)
        override fun accept(deviceId: String) {
            homeGatewayPresenter.mInteractor.loadHomeDetail(deviceId)
        }
    }

    /**
     * The retry action given to the notifier: it clears the error, shows loading and reloads the
     * view's current home; currentHomeId must be non-null.
     */
    private class ReloadTask internal constructor(private val homeGatewayPresenter: HomeGatewayPresenter) : Runnable {

        override fun run() {
            homeGatewayPresenter.mView.setViewErrorState(false)
            homeGatewayPresenter.mView.setViewLoadingState(true)
            homeGatewayPresenter.mInteractor.loadHomeDetail(homeGatewayPresenter.mView.currentHomeId!!)
        }
    }

    companion object {

        /**
         * Chooses an alert text from httpStatus: 206 gives HTTP_PARTIAL, 202 gives HTTP_ACCEPTED,
         * and 200 gives HOME_EMPTY only when the response is empty. A 200 with data, or any other
         * status, gives null and no alert. As an extension in the companion, it can read the
         * private stringResolver.
         */
        private fun HomeGatewayPresenter.showResponseError(homeDetailResponse: HgwHomeDetailResponse) {
            val errorString: String?

            if (homeDetailResponse.httpStatus == 206) {
                errorString = stringResolver.getString(StringIds.HTTP_PARTIAL)
            } else if (homeDetailResponse.httpStatus == 202) {
                errorString = stringResolver.getString(StringIds.HTTP_ACCEPTED)
            } else if (homeDetailResponse.httpStatus == 200 && homeDetailResponse.isItEmpty) {
                errorString = stringResolver.getString(StringIds.HOME_EMPTY)
            } else {
                errorString = null
            }

            // The alert appears only when a text was chosen. Its action is ReloadTask, and the
            // cast throws ClassCastException if the component is not an AlertDisplay.
            errorString?.let { error ->
                (ServiceLocator.getComponent() as AlertDisplay).getNotifier().show(
                    error,
                    stringResolver.getString(StringIds.ERROR_TITLE),
                    ReloadTask(this)
                )
            }
        }
    }
}
