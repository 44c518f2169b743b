/*
 * Holds the in-flight feature's shared objects as Java fields and builds its intents. Three
 * lambdas take the caller's context. permissionHelper lists the REQUIRED_PERMISSIONS not yet
 * granted, browserLauncher opens the environment's black-list URL in a viewing app, and
 * settingsLauncher opens the app's system settings page. As the IntentFactory, it gives the
 * landing screen's intent and a notification's task stack.
 */
package app.core

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity

/**
 * What the in-flight screens build their presenters from, and the in-flight screens' intents:
 * the landing (from the service's notification), the system's settings pages.
 */
class InFlightBuilder(
    context: Context,
    @JvmField val inFlightService: SteeringManager,
    @JvmField val navigator: ContextualHelpSheetFactory,
    @JvmField val inFlightRepository: ConnectivityMonitor,
    @JvmField val credentialsStore: UserCredentialsStore,
    @JvmField val portalDetector: SharedInFlightPreferences,
    @JvmField val notificationHelper: NotificationChannelHelper,
    @JvmField val userPreferences: PermissionChecker,
    @JvmField val languageService: LanguageService,
    @JvmField val analyticsTracker: AnalyticsTracker,
    private val environment: ApiClientFactory
) : IntentFactory {

    /**
     * Obtained from the application context, so the Wi-Fi service holds no activity context.
     */
    @JvmField
    val wifiManager: WifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** The permissions the in-flight service needs that are not given. */
    @JvmField
    val permissionHelper: (Context) -> List<String> = { c ->
        REQUIRED_PERMISSIONS.filter { ContextCompat.checkSelfPermission(c, it) != PackageManager.PERMISSION_GRANTED }
    }

    /** The browser, at the page that needs the internet. */
    @JvmField
    val browserLauncher: (Context) -> Unit = { c ->
        c.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(environment.getBlackListUrl())))
    }

    /** The app's page of the system settings (its permissions). */
    @JvmField
    val settingsLauncher: (Context) -> Unit = { c -> c.startActivity(appSettingsIntent(c)) }

    override fun getLaunchIntent(context: Context): Intent = Intent(context, InFlightLandingActivity::class.java)

    /**
     * Builds a one-intent back stack: the landing intent with isFromNotificationExtra set to true,
     * which the landing can read.
     */
    override fun getNotificationState(context: Context, isClosed: Boolean): TaskStackBuilder =
        TaskStackBuilder.create(context).addNextIntent(
            getLaunchIntent(context).putExtra(InFlightLandingActivity.isFromNotificationExtra, true))

    companion object {
        // permissionHelper filters this list in this order, so its result keeps the order. With
        // only the two location permissions missing, it returns fine location, then coarse.
        @JvmField
        val REQUIRED_PERMISSIONS = listOf(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        // The app's own page in the system settings, named by its package; settingsLauncher starts
        // it.
        @JvmStatic
        fun appSettingsIntent(context: Context): Intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

        // Unlike appSettingsIntent, this names no package.
        @JvmStatic
        fun locationSettingsIntent(context: Context): Intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }
}
