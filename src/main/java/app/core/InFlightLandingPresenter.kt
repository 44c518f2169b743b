/*
 * Drives the in-flight landing screen from InFlightStatus values. The interactor's state stream
 * and the current state both go through show. show records the state in one field and calls
 * exactly one view method for it. The click handlers read that field to choose between closing,
 * app settings, Wi-Fi or location settings. The view's queries answer from the Wi-Fi manager, the
 * credentials store, the preferences objects and the CMS settings.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.widget.TextView
import com.meldalio.oneapp.inflight.data.entity.InFlightStatus
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The in-flight landing: shows the panel of the steering's state as it changes (from the
 * service's notification, or opened by the app), the flight network's credentials when the login
 * failed, and leads to the Wi-Fi, location or app settings, the browser once connected, or out.
 */
class InFlightLandingPresenter(
    view: InFlightLandingContract.View,
    interactor: LandingInteractor,
    router: InFlightLandingContract.Router,
    private val wifiManager: WifiManager,
    private val inFlightRepository: ConnectivityMonitor,
    private val credentialsStore: UserCredentialsStore,
    private val portalDetector: InFlightPreferences,
    private val notificationHelper: NotificationChannelHelper,
    private val userPreferences: PermissionChecker,
    private val permissionHelper: (Context) -> List<String>,
    private val browserLauncher: (Context) -> Unit,
    private val settingsLauncher: (Context) -> Unit,
    private val analyticsTracker: AnalyticsTracker
) : BasePresenter<InFlightLandingContract.View, InFlightLandingContract.Router, LandingInteractor>(view, router, interactor),
    InFlightLandingContract.Presenter {

    /**
     * Last state passed to show. It starts as INITIALIZED, which shows progress, and it is read by
     * track and by both settings buttons.
     */
    private var state: InFlightStatus = InFlightStatus.INITIALIZED

    override fun onCreate() {
        super.onCreate()
        // Each state the interactor emits later redraws the screen on the main thread; the
        // disposable is kept so onDestroy can end the subscription.
        mCompositeDisposable.add(mInteractor.observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { show(it) })
        // Draws the state known now without waiting for the stream, and sets state before track
        // reads it.
        show(mInteractor.getState())
        track()
    }

    override fun onDestroy() {
        mCompositeDisposable.clear()
        super.onDestroy()
    }

    override fun handleNewIntent() {
        // Redraws and logs again, so the event carries the isFromNotification value for the new
        // intent.
        show(mInteractor.getState())
        track()
    }

    private fun track() {
        val event = AnalyticsEvent.create()
        // The label comes from the recorded state, so track must run after show.
        event.params["label"] = state.analyticsLabel
        event.params["fromNotification"] = mView.isFromNotification().toString()
        mView.trackScreen(event)
    }

    private fun show(newState: InFlightStatus) {
        state = newState
        when (newState) {
            InFlightStatus.INITIALIZED, InFlightStatus.LOADING -> mView.showProgress()
            InFlightStatus.INELIGIBLE -> mView.showIneligible()
            InFlightStatus.ONBOARDING_NOT_DONE_PERMISSIONS_MISSING,
            InFlightStatus.ONBOARDING_NOT_DONE_OPTIONAL_PERMISSIONS_MISSING,
            InFlightStatus.ONBOARDING_NOT_DONE_ALL_PERMISSIONS_GIVEN -> mView.showOnboarding()
            InFlightStatus.ONBOARDING_COMPLETE,
            InFlightStatus.ELIGIBLE_OPTIONAL_PERMISSIONS_MISSING,
            InFlightStatus.ELIGIBLE_ALL_PERMISSION_GIVEN -> mView.showReadyToUse(portalDetector.hasBenefitedFromInFlight())
            InFlightStatus.ELIGIBLE_PERMISSIONS_MISSING -> mView.showMissingPermissions(missingPermissionViews())
            // These four states share one screen; onOpenSettingsClicked later tells them apart by
            // the recorded state.
            InFlightStatus.CONNECTED_TO_UNKNOWN,
            InFlightStatus.ENABLE_WIFI_LOCATION,
            InFlightStatus.ENABLE_WIFI,
            InFlightStatus.ENABLE_LOCATION -> mView.showConnectedToUnknown()
            InFlightStatus.TRYING_TO_CONNECT_TO_INTERNET -> mView.showTryingToConnect()
            InFlightStatus.AUTH_FAILED -> mView.showAuthFailed()
            InFlightStatus.INFLIGHT_CONNECTED -> mView.showConnected()
        }
    }

    /**
     * One label per missing permission, holding the part after the last dot:
     * android.permission.ACCESS_FINE_LOCATION shows as ACCESS_FINE_LOCATION, and a name without a
     * dot stays whole.
     */
    private fun missingPermissionViews(): ArrayList<TextView> {
        val context = mView.viewContext
        return ArrayList(permissionHelper(context).map { permission ->
            TextView(context).apply { text = permission.substringAfterLast('.') }
        })
    }

    /** Onboarding and ready: the settings of the missing permissions; ineligible: back. */
    override fun onPrimaryActionClicked() {
        when (state) {
            InFlightStatus.INELIGIBLE -> close()
            else -> settingsLauncher(mView.viewContext)
        }
    }

    override fun onOpenSettingsClicked() {
        // Only ENABLE_LOCATION opens location settings; every other state, ENABLE_WIFI_LOCATION
        // included, opens Wi-Fi settings.
        if (state == InFlightStatus.ENABLE_LOCATION) {
            mRouter.openLocationSettings()
        } else {
            mRouter.openWifiSettings()
        }
    }

    override fun onOpenBrowserClicked() {
        browserLauncher(mView.viewContext)
    }

    override fun onExitClicked() {
        close()
    }

    /**
     * Does nothing when the view's context is not an Activity.
     */
    private fun close() {
        (mView.viewContext as? Activity)?.finish()
    }

    /** The ready texts change once the user has been online in a flight. */
    override fun hasDefaultReadyToUseTexts(): Boolean = !portalDetector.hasBenefitedFromInFlight()

    override fun getWifiName(): String = credentialsStore.getConnectedSsid()

    /**
     * Falls back to an empty string when nothing is stored under the key; getPassword does the
     * same.
     */
    override fun getUsername(): String = userPreferences.prefs.getString("Preference.IN_FLIGHT_USER_NAME", "")

    override fun getPassword(): String = userPreferences.prefs.getString("Preference.IN_FLIGHT_PASSWORD", "")

    /**
     * True only when the CMS settings and their SSID list both exist and the list holds the SSID
     * that the credentials store reports.
     */
    override fun isConnectedToInFlightWifi(): Boolean =
        inFlightRepository.getInFlightCmsSettings()?.getflightssids()?.contains(credentialsStore.getConnectedSsid()) == true

    /**
     * Wi-Fi must be on and joined to a network; a missing connection info counts as network id -1,
     * which means none.
     */
    override fun isConnectedToWifi(): Boolean = wifiManager.isWifiEnabled && (wifiManager.connectionInfo?.networkId ?: -1) != -1

    /** A flight network whose login did not fail in the last session. */
    override fun isConnectedToKnownPortal(): Boolean = isConnectedToInFlightWifi() && !portalDetector.hasSessionFailed()
}
