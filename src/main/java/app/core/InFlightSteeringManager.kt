/*
 * Decides whether in-flight steering is active and drives the connectivity service from
 * airplane-mode changes. startSteering needs six flags to hold. Then on API 26+ it registers with
 * connectivityMonitor and schedules a periodic NotificationWorker, and below 26 it enables the
 * manifest AirPlaneModeReceiver; otherwise it calls stopSteering, which reverses that setup and
 * stops the service. Airplane-mode events reach startOrStopService, which weighs whether the
 * service runs in the foreground and the stored session-failed flag before sending a START_SERVICE
 * or STOP_SERVICE intent. steeringState is the shared status that other classes read and set.
 */
package app.core

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.meldalio.oneapp.inflight.data.entity.InFlightStatus as InFlightState
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider
import com.meldalio.oneapp.inflight.components.AirPlaneModeReceiver
import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService
import com.meldalio.oneapp.inflight.workmanager.NotificationWorker
import dagger.Lazy
import java.time.Duration

/** In-flight steering manager */
class InFlightSteeringManager(
    private val context: Context,
    private val connectivityMonitor: app.core.UserCredentialsStore,
    private val inFlightSettings: app.core.ConnectivityMonitor,
    private val capabilities: app.core.DeviceCapabilities,
    private val preferences: app.core.InFlightPreferences,
    private val analytics: Lazy<AnalyticsTracker>,
    private val userPrefs: app.core.PermissionChecker,
    private val cmsDataManager: app.core.PermissionChecker,
    private val centralDPS: IGlobalSettingsProvider
) : app.core.SteeringManager, app.core.UserCredentialsStore.ConnectivityListener {

    /**
     * Starts at INITIALIZED; setSteeringState logs and sets it, and callers such as
     * OnboardingCompletePresenter set it directly.
     */
    override val steeringState: app.core.StateHolder<InFlightState> = app.core.StateHolder.create(InFlightState.INITIALIZED)

    /**
     * Called by connectivityMonitor once startSteering has registered this listener on API 26+;
     * airplane mode on asks for a start, off for a stop.
     */
    override fun onAirplaneModeChanged(enabled: Boolean) {
        Logger.debug("#### Detected airplane mode state ${enabled}")
        startOrStopService(enabled)
    }

    /**
     * Sends an intent in just two cases: enabled with no foreground service and no failed session
     * gives START_SERVICE, and disabled while the service runs in the foreground gives
     * STOP_SERVICE. Each disable call clears the session-failed flag, so after a failed session,
     * enable calls do nothing until airplane mode has been turned off once.
     */
    override fun startOrStopService(enabled: Boolean) {
        Logger.info("#### Init startFGService $enabled")
        logToKibana("Start Foreground Service $enabled")


        if (isServiceRunning(context, InFlightConnectivityService::class.java)) {
            if (enabled) {
                Logger.info("#### Service is already running , no need to start again")
                return
            } else {
                Logger.info("#### Service is already running and needs to stop, reset session")
                preferences.resetSession()
            }
        } else {
            if (!enabled) {
                Logger.info("#### Service is not running , no need to stop")
                preferences.resetSession()
                return
            } else if (preferences.hasSessionFailed()) {
                Logger.info("#### Service is not running , but it failed in last session. so dont start it")
                return
            }
        }
        val connectivityServiceIntent =
            Intent(context, InFlightConnectivityService::class.java).apply {
                action = if (enabled) {
                    "START_SERVICE"
                } else {
                    "STOP_SERVICE"
                }
            }
        // Background apps on API 26+ cannot use startService, so the foreground variant is used;
        // the service is then expected to call startForeground promptly, whatever action it
        // receives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(connectivityServiceIntent)
        } else {
            context.startService(connectivityServiceIntent)
        }
    }

    /**
     * Matches by class name and requires the foreground flag, so a background instance counts as
     * not running. From API 26 getRunningServices lists only the caller's own services, which
     * covers this app's service.
     */
    private fun isServiceRunning(context: Context, clazz: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (clazz.name == service.service.className) {
                if (service.foreground) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * All six must hold: CMS in-flight settings enabled (absent settings count as off),
     * hasInFlightEligibility, the central settings flag, isInFlightEligible,
     * hasLandedWithPermission and isInFlightEnabled. Any false flag leads to stopSteering, so a
     * repeat call after a flag changes also tears steering down.
     */
    override fun startSteering() {
        Logger.info(
            "#### inflight cms flag is  " + (inFlightSettings.getInFlightCmsSettings()?.isEnabled
                ?: false)
        )
        Logger.info(
            "#### inflight centraldps flag is " + (centralDPS.globalSettings.centralDps.isEnabled)
        )
        Logger.info(
            "#### inflight haslandedwithpermission  " + (cmsDataManager.hasLandedWithPermission())
        )
        Logger.info(
            "#### inflight in settings is " + (cmsDataManager.isInFlightEnabled())
        )
        Logger.info(
            "#### inflight is user eligible " + (cmsDataManager.isInFlightEligible())
        )

        if ((inFlightSettings.getInFlightCmsSettings()
                ?.isEnabled == true) && (cmsDataManager.hasInFlightEligibility()) &&
            (centralDPS.globalSettings.centralDps.isEnabled && (cmsDataManager.isInFlightEligible())) &&
            (cmsDataManager.hasLandedWithPermission()) &&
            cmsDataManager.isInFlightEnabled()
        ) {
            Logger.info("#### inflight is enabled")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Logger.info("#### registering dynamic broadcast and start workmanager")
                connectivityMonitor.register(this)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Fifteen minutes is WorkManager's minimum periodic interval; the unique name
                    // with REPLACE makes a repeat start replace the schedule rather than add a
                    // second one.
                    val notificationWork =
                        PeriodicWorkRequest.Builder(
                            NotificationWorker::class.java,
                            Duration.ofMinutes(
                                15
                            )
                        ).build()
                    val notificationWorkInstance = WorkManager.getInstance(context)
                    checkNotNull(notificationWorkInstance) {
                        ("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.")
                    }.enqueueUniquePeriodicWork(
                        "AIRPLANE_MODE_DETECTION",
                        ExistingPeriodicWorkPolicy.REPLACE, notificationWork
                    )
                }
            } else {
                Logger.info("#### registering manifest broadcast")
                // Below API 26 the manifest receiver is switched on instead; DONT_KILL_APP keeps
                // the app process alive through the component change.
                val receiver = ComponentName(context, AirPlaneModeReceiver::class.java)
                context.packageManager.setComponentEnabledSetting(
                    receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                )
            }
            // Placed after enabling the receiver because below API 26 logging is allowed only
            // while that receiver is enabled.
            logToKibana("Start Steering")
        } else {
            stopSteering()
        }
    }

    /**
     * Reverses startSteering's per-version setup, then stops a foreground service and clears the
     * session-failed flag through startOrStopService(false). The event is logged first so below
     * API 26 it still goes out while the receiver is enabled.
     */
    override fun stopSteering() {
        logToKibana("Stop Steering")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.info("#### stopSteering unregistering dynamic broadcast and stop workmanager")
            Logger.info("#### unregisterReceiver is called")
            connectivityMonitor.unregister(this)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val workManager = WorkManager.getInstance(context)
                // Cancels under the same unique name startSteering enqueues, so the two names must
                // stay equal.
                checkNotNull(workManager) {
                    ("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.")
                }.cancelUniqueWork(
                    "AIRPLANE_MODE_DETECTION"
                )
            }
        } else {
            Logger.info("#### stopSteering unregistering manifest broadcast")
            val receiver = ComponentName(context, AirPlaneModeReceiver::class.java)
            context.packageManager.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        startOrStopService(false)
    }

    override fun setSteeringState(state: InFlightState) {
        logToKibana("updateSteeringState to ${state.name}")
        steeringState.set(state)
    }

    override fun stopService() {
        startOrStopService(false)
    }

    /**
     * Sends a debug analytics event only when allowed: on API 26+ when the DeviceCapabilities
     * check returns true, below that while the airplane-mode receiver is enabled. The event
     * carries the label, the SSID from connectivityMonitor and the stored in-flight user name.
     */
    private fun logToKibana(label: String) {
        val canLogToKibana: Boolean =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) DeviceCapabilities.isKibanaLogSupported() else isAirplaneReceiverEnabled())
        if (canLogToKibana) {
            Logger.info("#### logging to kibana $label")
            with(analytics.get()) {
                val event = AnalyticsEvent.create()
                event.params.put("label", label)
                event.params.put("ssid", connectivityMonitor.getSsid())
                event.params.put("user", userPrefs.prefs.getString("Preference.IN_FLIGHT_USER_NAME", ""))
                track("steering_inflight_state_debug", event, 4)
            }
        }
    }

    /**
     * Only an explicit ENABLED setting counts; a component never toggled reports
     * COMPONENT_ENABLED_STATE_DEFAULT and reads as disabled here, even if its manifest entry
     * enables it.
     */
    private fun isAirplaneReceiverEnabled(): Boolean {
        val receiver = ComponentName(context, AirPlaneModeReceiver::class.java)
        return context.packageManager.getComponentEnabledSetting(receiver) == PackageManager
            .COMPONENT_ENABLED_STATE_ENABLED
    }
}
