/*
 * Runs a foreground service that finds an in-flight Wi-Fi network, joins it, logs in through WISPr
 * replies and then checks that internet access stays up. onStartCommand checks eligibility, then
 * schedules a permission check and a Wi-Fi scan loop that repeats every two minutes. Once
 * permissions are granted, broadcast receivers react to scan results by joining a listed SSID and
 * starting the whitelist poll. When that poll ends, the blacklist URL is called: HTTP 204 means
 * connected, and any other reply is parsed as WISPr and leads to a redirect login, login-result
 * polling or session re-checks. All Rx pipelines share one CompositeDisposable and the
 * retryCount/cycleCount backoff counters, and stopService tears everything down when scanning or
 * retries pass the configured limits.
 */
package com.meldalio.oneapp.inflight.components.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import app.core.AnalyticsEvent
import app.core.AnalyticsTracker
import app.core.ApiClientFactory
import app.core.ApiResponse
import io.reactivex.disposables.CompositeDisposable
import app.core.ConnectivityMonitor
import io.reactivex.disposables.Disposable
import app.core.InFlightInjector
import com.meldalio.oneapp.inflight.data.entity.InFlightStatus as InFlightState
import javax.inject.Inject
import app.core.LanguageService
import app.core.Logger
import app.core.NotificationChannelHelper
import androidx.core.app.NotificationCompat as NotificationHelper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.core.PermissionChecker
import androidx.core.content.ContextCompat as PermissionCompat
import app.core.PermissionsUtil
import io.reactivex.functions.Predicate
import app.core.R
import io.reactivex.schedulers.Schedulers
import app.core.ServiceLocator
import app.core.InFlightDataManager
import app.core.SharedInFlightPreferences
import app.core.SteeringManager
import app.core.UserCredentialsStore
import app.core.WisprJsonParser
import com.meldalio.oneapp.inflight.data.entity.WisprLoginResponse as WisprResponse
import app.core.WisprXmlParser
import org.jsoup.parser.ParseSettings
import org.jsoup.parser.Parser
import com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity
import java.io.IOException
import java.io.StringReader
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.xml.parsers.ParserConfigurationException
import kotlin.math.pow
import org.xml.sax.SAXException
import io.reactivex.internal.functions.Functions

/**
 * The companion functions take the service as an explicit argument and serve as the callbacks and
 * retry/repeat handlers of the Rx pipelines. They read and write instance state such as
 * retryCount, connectedToInflight and compositeDisposable directly.
 */
@SuppressLint("BinaryOperationInTimber")
class InFlightConnectivityService : Service() {

    /**
     * Created in onCreate. It runs the delayed permission check and the two-minute Wi-Fi scan
     * loop, and stopService removes all of its pending callbacks.
     */
    lateinit var mainHandler: Handler
    /**
     * Kept apart from mainHandler so updateState can cancel a pending notification without
     * dropping scheduled scans.
     */
    private lateinit var notificationHandler: Handler

    @Inject
    lateinit var environment: ApiClientFactory

    /**
     * Used here for Wi-Fi queries and actions: whether Wi-Fi is enabled, the connected SSID, the
     * Wi-Fi state and joining a scanned network.
     */
    @Inject
    lateinit var mConnectivityUtil: UserCredentialsStore

    @Inject
    lateinit var mAnalyticsUtil: AnalyticsTracker

    @Inject
    lateinit var mNotificationUtil: NotificationChannelHelper

    @Inject
    lateinit var mPermissionsUtil: PermissionsUtil

    @Inject
    lateinit var mInFlightPreferences: SharedInFlightPreferences

    /**
     * Holds the shared in-flight state. updateState writes it, and onCreate observes it so the
     * service can react to permission grants.
     */
    @Inject
    lateinit var inFlightSteering: SteeringManager

    /**
     * Makes the HTTP calls (callUrl and authenticate) behind every polling pipeline.
     */
    @Inject
    lateinit var inflightDataManager: InFlightDataManager

    @Inject
    lateinit var mLanguageService: LanguageService

    /**
     * Its prefs supply the eligibility flag and the stored username and password used for WISPr
     * login.
     */
    @Inject
    lateinit var cmsNormalPreferences: PermissionChecker

    /**
     * Supplies the list of in-flight SSIDs, the scan-duration limit and the whitelist-cycle limit,
     * all read once in onCreate.
     */
    @Inject
    lateinit var mInFlightCmsSettingsProvider: ConnectivityMonitor

    lateinit var wifiManager: WifiManager

    companion object {
        /**
         * Entry point for the delayed check that onStartCommand posts 500 ms after start.
         */
        fun checkPermissionsFor(inFlightService: InFlightConnectivityService) {
            inFlightService.checkPermissions()
        }

        fun handlePermissionResult(inFlightService: InFlightConnectivityService,
                                   inFlightState: InFlightState) {
            if (inFlightState == InFlightState.ELIGIBLE_ALL_PERMISSION_GIVEN) {
                Logger.info("#### Permissions given")
                // Called for every state the steering manager emits, but only
                // ELIGIBLE_ALL_PERMISSION_GIVEN gets here. lastState is set before the recheck so
                // the next updateState compares against this state.
                inFlightService.lastState = inFlightState
                inFlightService.checkPermissions()
            }
        }

        /**
         * While not connected, this asks for a scan and reposts itself every 120000 ms (two
         * minutes), even when Wi-Fi is off or the scan throws. Once connectedToInflight is true
         * the chain ends, because nothing reposts it.
         */
        fun pollWifiScan(inFlightService: InFlightConnectivityService) {
            if (!inFlightService.connectedToInflight) {
                try {
                    if (inFlightService.mConnectivityUtil.isWifiEnabled()) {
                        val status =
                            inFlightService.wifiManager.startScan()
                        // When startScan returns false, no fresh results broadcast will follow, so
                        // the cached scan results are read at once. When it returns true,
                        // wifiScanReceiver handles the new results.
                        if (!status) {
                            inFlightService.processScanResults()
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // A failing scan request still falls back to the cached scan results.
                    inFlightService.processScanResults()
                } finally {
                    inFlightService.mainHandler.postDelayed(
                        { pollWifiScan(inFlightService) },
                        120000L
                    )
                }
            }
        }

        fun showNotification(inFlightService: InFlightConnectivityService,
                             inFlightState: InFlightState) {
            val notificationTitle = inFlightState.notificationTitleResId
            val notificationDescription =
                inFlightState.notificationDescriptionResId
            val notificationManager =
                inFlightService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Id 301 is the same id passed to startForeground, so this replaces the text of the
            // foreground notification instead of posting a second one.
            notificationManager.notify(
                301,
                inFlightService.buildNotification(notificationTitle, notificationDescription)
            )
        }

        /**
         * retryWhen handler for the whitelist poll. Each error is mapped to a backoff timer, and
         * the timer's tick resubscribes to callUrl, so the waits are 30, 60, 120 and 240 seconds
         * before the cycle starts over.
         */
        fun <T> applyRetryWhen(inFlightService: InFlightConnectivityService,
                               source: Observable<T>): ObservableSource<Long> {
            Logger.d("#### retryWhen, call")
            return source.flatMap { inFlightService.retryAfterDelay() }
        }

        /**
         * repeatWhen counterpart. After each completed call that takeUntil did not accept, it
         * waits the next backoff delay and calls again, using the same retryCount as the retry
         * handler.
         */
        fun <T> applyRepeatWhen(inFlightService: InFlightConnectivityService,
                                source: Observable<T>): ObservableSource<Long> {
            Logger.d("#### repeatWhen, call")
            return source.flatMap { inFlightService.repeatAfterDelay() }
        }

        fun logNextResponse(inFlightService: InFlightConnectivityService) {
            Logger.d("#### onNext response ${inFlightService.whiteListUrl}")
        }

        fun logErrorResponse(throwable: Throwable) {
            Logger.d("#### onError1 response ${throwable.message}")
            throwable.printStackTrace()
        }

        /**
         * Runs once isLoginComplete accepts a whitelist reply. The counters are reset so later
         * backoff starts again at 30 seconds, and -1 tells onBlackListResponse that no session
         * time is known.
         */
        fun onPollCompleted(inFlightService: InFlightConnectivityService) {
            Logger.d("#### onCompleted response ${inFlightService.whiteListUrl}")
            inFlightService.retryCount = 0
            inFlightService.cycleCount = 0
            inFlightService.invokeBlackListUrl(-1)
        }

        /**
         * Delays every error by 30 seconds and then resubscribes, with no limit on the number of
         * attempts.
         */
        fun <T> applyBlackListRetry(source: Observable<T>): ObservableSource<T> {
            Logger.d("#### invokeBlackListedUrl retryWhen, call")
            return source.delay(
                30L,
                TimeUnit.SECONDS,
                Schedulers.computation()
            )
        }

        /**
         * takeUntil emits the first non-null reply and then completes, so the blacklist URL is
         * called until one reply arrives.
         */
        fun isBlackListHit(response: ApiResponse<String>?): Boolean {
            Logger.d("#### invokeBlackListedUrl takeUntil, call response ")
            return response != null
        }

        /**
         * Handles the single blacklist reply. A 204 records success, sets INFLIGHT_CONNECTED and
         * schedules session re-checks. Any other code is parsed as a WISPr page and passed to
         * handleWisprResponse.
         */
        fun onBlackListResponse(
            inFlightService: InFlightConnectivityService,
            pollingInterval: Int, result: ApiResponse<String>
        ) {
            Logger.d("#### invokeBlackListedUrl onNext response ${inFlightService.blackListUrl}")
            if (result.rawResponse.code() == 204) {
                inFlightService.mInFlightPreferences.prefs.putBoolean(
                    "Preferences.inflight.HAS_BENEFITED_FROM_INFLIGHT",
                    true)
                val event = AnalyticsEvent.create()
                event.params.put("value", "1")
                inFlightService.mAnalyticsUtil.trackEvent(
                    "Inflight WiFi", "landing_inflight_wifi_internet_status", event)
                inFlightService.updateState(InFlightState.INFLIGHT_CONNECTED)

                Logger.d("##### startPollingBlackListURL $pollingInterval")
                inFlightService.trackStateDebug("Blacklist url polling began $pollingInterval")

                var minDelay: Int
                var frequency: Int

                // With a known session time, start checking 300 seconds before it ends
                if (pollingInterval > 0) {
                    // Example: a max session time of 3600 starts the checks at 3300 seconds and
                    // repeats them every 60 seconds. With no session time (-1), checks start at
                    // 300 seconds and repeat every 300 seconds.
                    minDelay = pollingInterval - 300
                    frequency = 60
                } else {
                    minDelay = 300
                    frequency = 300
                }

                Logger.d("##### startPollingBlackListURL delay is $minDelay")
                Logger.d("##### startPollingBlackListURL frequency is $frequency")

                // The inner poll's Disposable also joins compositeDisposable, so stopService's
                // clear stops the repeating check even after the timer has fired.
                inFlightService.compositeDisposable.add(
                    Observable.timer(minDelay.toLong(), TimeUnit.SECONDS)
                        .map { inFlightService.compositeDisposable.add(pollBlackListUrlWithDelay(inFlightService, frequency)) }
                        .observeOn(Schedulers.io())
                        .subscribe(
                            Functions.emptyConsumer(),
                            Functions.ON_ERROR_MISSING,
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                        ))
            } else {
                inFlightService.handleWisprResponse(parseWisprResponse(result))
            }
        }

        fun logBlackListError(throwable: Throwable) {
            Logger.d("#### invokeBlackListedUrl onError response ${throwable.message}")
            throwable.printStackTrace()
        }

        /**
         * Calls the blacklist URL again every pollingInterval seconds, after errors and after
         * completed calls alike, for as long as the replies are 204. The first non-204 reply
         * passes takeUntil, which then completes the stream, and passes the filter, so it reaches
         * onPollBlackListResponse and starts a new WISPr login. Replies of 204 are filtered out
         * and never reach onNext.
         */
        fun pollBlackListUrlWithDelay(
            inFlightService: InFlightConnectivityService,
            pollingInterval: Int): Disposable {
            return inFlightService.
                inflightDataManager.callUrl(inFlightService.blackListUrl).
                retryWhen { applyPollBlackListRetry(inFlightService, pollingInterval, it) }.
                repeatWhen { applyPollBlackListRepeat(inFlightService, pollingInterval, it) }.
                takeUntil(Predicate<ApiResponse<String>> { isPollingNeeded(it) }).
                filter { isNotNoContent(it) }.
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                subscribe(
                    { onPollBlackListResponse(inFlightService, it) },
                    { logPollBlackListError(it) },
                    { logPollBlackListComplete() },
                    Functions.emptyConsumer()
                )
        }

        /**
         * Authentication retries use the same backoff and cycle limit as the whitelist poll. They
         * go through property getters that build a new timer on each access.
         */
        fun <T> applyAuthenticateRetry(inFlightService: InFlightConnectivityService,
                                       source: Observable<T>): ObservableSource<Long> {
            Logger.d("#### authenticate retryWhen, call")
            return source.flatMap { inFlightService.retryAfterDelayAlt }
        }

        fun <T> applyAuthenticateRepeat(inFlightService: InFlightConnectivityService,
                                        source: Observable<T>): ObservableSource<Long> {
            Logger.d("#### authenticate repeatWhen, call")
            return source.flatMap { inFlightService.repeatAfterDelayAlt }
        }

        fun isAuthenticateResponse(response: ApiResponse<String>?): Boolean {
            Logger.d("#### authenticate takeUntil, call response ")
            return response != null
        }

        /**
         * A reply from the login URL resets the backoff counters and is treated as a WISPr message
         * in turn. That message can lead to polling, a blacklist check or an auth failure.
         */
        fun onAuthenticateResponse(inFlightService: InFlightConnectivityService,
                                   loginUrl: String?, result: ApiResponse<String>) {
            Logger.d("#### authenticate onNext response $loginUrl")
            inFlightService.retryCount = 0
            inFlightService.cycleCount = 0
            inFlightService.handleWisprResponse(parseWisprResponse(result))
        }

        fun logAuthenticateError(throwable: Throwable) {
            Logger.d("#### authenticate onError response ${throwable.message}")
            throwable.printStackTrace()
        }

        /**
         * Fetches the login-results URL, retrying each error after 30 seconds. The first non-null
         * reply completes the stream and is passed to handleWisprResponse.
         */
        fun pollLoginResultWithDelay(inFlightService: InFlightConnectivityService,
                                     loginResultsUrl: String): Disposable {
            return inFlightService.
                inflightDataManager.callUrl(loginResultsUrl).
                retryWhen { applyLoginPollRetry(it) }.
                takeUntil(Predicate<ApiResponse<String>> { isLoginPollResponse(it) }).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                subscribe(
                    { onLoginPollResponse(inFlightService, loginResultsUrl, it) },
                    { logLoginPollError(it) },
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        }

        fun <T> applyLoginPollRetry(source: Observable<T>): ObservableSource<T> {
            Logger.d("#### pollLoginResultWithDelay retryWhen, call")
            return source.delay(
                30L,
                TimeUnit.SECONDS,
                Schedulers.computation()
            )
        }

        fun isLoginPollResponse(response: ApiResponse<String>?): Boolean {
            Logger.d("#### pollLoginResultWithDelay takeUntil, call response ")
            return response != null
        }

        fun onLoginPollResponse(inFlightService: InFlightConnectivityService,
                                loginResultsUrl: String?, result: ApiResponse<String>) {
            Logger.d("#### pollLoginResultWithDelay onNext response $loginResultsUrl")
            inFlightService.handleWisprResponse(parseWisprResponse(result))
        }

        fun logLoginPollError(throwable: Throwable) {
            Logger.d("#### pollLoginResultWithDelay onError response ${throwable.message}")
            throwable.printStackTrace()
        }

        /**
         * The disposed check runs when the poll subscribes. While compositeDisposable is live,
         * each error is delayed pollingInterval seconds before resubscribing. If it is already
         * disposed, the returned error ends the poll at once.
         */
        fun <T> applyPollBlackListRetry(
            inFlightService: InFlightConnectivityService,
            pollingInterval: Int,
            source: Observable<T>): ObservableSource<T> {
            Logger.d("#### pollBlackListWithDelay retryWhen, call")
            if (!inFlightService.compositeDisposable.isDisposed()) {
                return source.delay(
                    pollingInterval.toLong(),
                    TimeUnit.SECONDS,
                    Schedulers.computation()
                )
            }
            return Observable.error(Exception())
        }

        /**
         * Applies the same check to completed calls, which keeps the 204 polling repeating at the
         * same interval.
         */
        fun <T> applyPollBlackListRepeat(
            inFlightService: InFlightConnectivityService,
            pollingInterval: Int,
            source: Observable<T>
        ): ObservableSource<T> {
            Logger.d("#### repeatWhen, call")
            if (!inFlightService.compositeDisposable.isDisposed()) {
                return source.delay(
                    pollingInterval.toLong(),
                    TimeUnit.SECONDS,
                    Schedulers.computation()
                )
            }
            return Observable.error(Exception())
        }

        /**
         * Returns true for any code other than 204, so takeUntil ends the poll on the first reply
         * that is not "no content".
         */
        fun isPollingNeeded(response: ApiResponse<String>): Boolean {
            Logger.d("#### takeUntil, call response ${response.rawResponse.code()}")
            return response.rawResponse.code() != 204
        }

        /**
         * Works together with isPollingNeeded: it drops 204 replies, so only the reply that ends
         * the stream reaches onPollBlackListResponse.
         */
        fun isNotNoContent(response: ApiResponse<String>): Boolean {
            return response.rawResponse.code() != 204
        }

        fun onPollBlackListResponse(
            inFlightService: InFlightConnectivityService,
            result: ApiResponse<String>
        ) {
            Logger.d("#### pollBlackListWithDelay onNext response ${result.rawResponse.code()}")
            inFlightService.handleWisprResponse(parseWisprResponse(result))
        }

        fun logPollBlackListError(throwable: Throwable) {
            Logger.d("#### pollBlackListWithDelay onError response ${throwable.message}")
            throwable.printStackTrace()
        }

        fun logPollBlackListComplete() {
            Logger.d("#### pollBlackListWithDelay onComplete response")
        }

        /**
         * Accepts a whitelist reply as final when it is 204, or when it is 200 and its body parses
         * into a WISPr response. A parse exception is logged and counted as no WISPr data, so the
         * poll keeps going.
         */
        private fun isLoginComplete(response: ApiResponse<String>): Boolean {
            Logger.d("#### takeUntil, call response ${response.rawResponse.code()}")
            var wisprResponse: WisprResponse? = null
            try {
                wisprResponse =
                    parseWisprResponse(response)
            } catch (ex: Exception) {
                Logger.error(ex)
            }
            return response.rawResponse.code() == 204 ||
                (response.rawResponse.code() == 200 && wisprResponse != null)
        }

        /**
         * Picks the parser from the Content-Type header. Any of the three XML types goes to
         * WisprXmlParser. Anything else, including a missing header, is parsed as HTML and handed
         * to WisprJsonParser. The three listed parser exceptions are caught and give null; other
         * exceptions reach the caller.
         */
        private fun parseWisprResponse(response: ApiResponse<String>): WisprResponse? {
            val contentType = response.rawResponse.headers().get("Content-Type")
            Logger.d("#### contentType is $contentType")
            if (contentType?.contains("application/xml") == true ||
                contentType?.contains("text/xml") == true || contentType?.contains("plain/xml") == true
            ) {
                Logger.d("#### Received XML Content")
                try {
                    return WisprXmlParser.parse(response.body)
                } catch (e: ParserConfigurationException) {
                    e.printStackTrace()
                } catch (e: SAXException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return null
            }
            // Otherwise parse the body as an HTML document
            else {
                // preserveCase keeps tag and attribute names as written, and the empty string
                // serves as the base URI.
                val doc = Parser.htmlParser().settings(ParseSettings.preserveCase).parseInput(response.body, "")
                try {
                    return WisprJsonParser.parse(doc)
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: ParserConfigurationException) {
                    e.printStackTrace()
                } catch (e: SAXException) {
                    e.printStackTrace()
                }
                return null
            }
        }
    }

    /**
     * Number of completed four-step backoff cycles, compared against whiteListUrlDuration in
     * checkCycleLimit.
     */
    private var cycleCount: Int = 0

    /**
     * Number of backoff cycles allowed before the session is marked failed and the service stops.
     */
    private var whiteListUrlDuration: Int = 0

    /**
     * Minutes after startTime that scanning may go on without success before checkScanTimeout
     * stops the service.
     */
    private var wifiScanDuration: Int = 0

    var whiteListUrl: String? = null

    var blackListUrl: String? = null

    /**
     * SSIDs that count as in-flight networks. onCreate replaces a null list with an empty one,
     * which the later !! uses rely on.
     */
    var flightSsids: MutableList<String>? = null

    /**
     * Set only when the scan receiver finds the device already on a listed SSID. It is sent with
     * every debug event.
     */
    var currentSsid: String? = null

    /**
     * The last state passed to updateState, used so a notification is posted only when the state
     * changes.
     */
    private var lastState: InFlightState? = null

    /**
     * Owns every Rx subscription. Once stopService disposes it, anything added later is disposed
     * straight away, and the blacklist poll handlers return errors for new subscriptions.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * True once a listed SSID has been joined or found connected. It stops scan handling and
     * location prompts, and it is reset when Wi-Fi turns off or the service stops.
     */
    var connectedToInflight: Boolean = false

    /**
     * Prevents the whitelist poll from starting twice and makes processScanResults do nothing once
     * polling has begun.
     */
    private var pollingStarted: Boolean = false

    /**
     * Read from preferences with an empty default and passed to authenticate when a WISPr redirect
     * arrives.
     */
    private var username: String? = null

    private var password: String? = null

    /**
     * Exponent of the next backoff delay. nextBackoffDelay advances it, and checkCycleLimit wraps
     * it back to 0 when it reaches 4.
     */
    private var retryCount: Int = 0

    /**
     * Set in onCreate. checkScanTimeout measures the elapsed minutes from this value.
     */
    private var startTime: Long = -1
    private var wifiScanReceiver: BroadcastReceiver? = null
    private var wifiStateReceiver: BroadcastReceiver? = null
    private var locationReceiver: BroadcastReceiver? = null
    private var stateDisposable: Disposable? = null

    /**
     * The most recent non-empty login-results URL, reused when a WISPr reply gives none. It stays
     * empty until the first such URL is seen.
     */
    private var lastLoginResultsUrl: String = ""

    /**
     * Injects dependencies before any of them is read, then loads the CMS limits, credentials and
     * URLs. It subscribes to state changes so a later permission grant reruns the permission
     * check. stateDisposable is kept outside compositeDisposable and is disposed only in
     * onDestroy.
     */
    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        (ServiceLocator.getComponent() as InFlightInjector).inject(this)
        flightSsids = mInFlightCmsSettingsProvider.getInFlightCmsSettings().getflightssids()
        if (flightSsids == null) {
            flightSsids = ArrayList()
        }
        wifiScanDuration =
            mInFlightCmsSettingsProvider.getInFlightSessionTrackingSettings().getWifiScanDuration()
        whiteListUrlDuration =
            mInFlightCmsSettingsProvider.getInFlightSessionTrackingSettings().getWhiteListUrlDuration()
        startTime = System.currentTimeMillis()
        username =
            cmsNormalPreferences.prefs.getString("Preference.IN_FLIGHT_USER_NAME", "")
        password =
            cmsNormalPreferences.prefs.getString("Preference.IN_FLIGHT_PASSWORD", "")

        whiteListUrl =
            environment.getWhiteListUrl()
        blackListUrl =
            environment.getBlackListUrl()
        // A Handler created with no arguments binds to the looper of the calling thread, here the
        // service's main thread.
        mainHandler = Handler()
        notificationHandler = Handler()

        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        stateDisposable = inFlightSteering.observeState()
            .subscribe({ state -> handlePermissionResult(this, state) },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer())
    }

    /**
     * A STOP_SERVICE action stops the service without going to the foreground and clears the
     * failed flag. Otherwise the service goes to the foreground first, then stops unless the
     * eligibility preference is true; a missing key counts as false. START_NOT_STICKY means the
     * system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "STOP_SERVICE") {
            Logger.info("#### Received Stop Foreground Intent")
            trackStateDebug("Session failed ${false}")
            mInFlightPreferences.prefs.putBoolean("Preferences.inflight.PREF_HAS_INFLIGHT_SESSION_FAILED", false)
            stopService()
            return Service.START_NOT_STICKY
        }

        val titleResId = R.string.inflight_notification_title
        val descriptionResId = R.string.inflight_notification_description
        startForeground(301, buildNotification(titleResId, descriptionResId))

        Logger.info("#### Starting notification")

        var inFlightEligibility = false
        if (cmsNormalPreferences.prefs.contains("Preference.IN_FLIGHT_ELIGIBILITY")) {
            inFlightEligibility = cmsNormalPreferences.prefs.getBoolean(
                "Preference.IN_FLIGHT_ELIGIBILITY", false)
        }
        if (!inFlightEligibility) {
            stopService()
            return Service.START_NOT_STICKY
        }
        mainHandler.postDelayed({ checkPermissionsFor(this) }, 500)
        mainHandler.postDelayed({ pollWifiScan(this) },
            120000L)

        return Service.START_NOT_STICKY
    }

    private fun checkPermissions() {

        // Below Android O there is no runtime permission check here: the receivers are registered
        // and the state is checked directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            registerReceivers()
            checkConnectivityState()
            return
        }

        val context: Context = this.applicationContext
        // All four Wi-Fi and location permissions must be granted. On Android Q and later,
        // ACCESS_BACKGROUND_LOCATION is required as well.
        var granted = PermissionCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED &&
            PermissionCompat.checkSelfPermission(context, Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED &&
            PermissionCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            PermissionCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            granted = granted && PermissionCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

        if (granted) {
            registerReceivers()
            checkConnectivityState()
        } else {
            // Publishes the missing-permissions state. A later ELIGIBLE_ALL_PERMISSION_GIVEN from
            // the steering manager calls this method again.
            updateState(InFlightState.ELIGIBLE_PERMISSIONS_MISSING)
        }
    }

    /**
     * Publishes every state, but posts a notification only when the state changes, and only 2000
     * ms later. Pending callbacks are removed first, so rapid changes show just the last state:
     * LOADING followed within two seconds by TRYING_TO_CONNECT_TO_INTERNET posts only the second.
     */
    private fun updateState(state: InFlightState) {
        inFlightSteering.setState(state)
        Logger.info("#### update notification with $state")
        if (lastState != state) {
            notificationHandler.removeCallbacksAndMessages(null)
            notificationHandler.postDelayed({ showNotification(this, state) }, 2000)
        }
        lastState = state
    }

    /**
     * The branch order matters: Wi-Fi being off outranks location. With Wi-Fi on, location is
     * requested only while not connected. With both on and not connected, a scan starts and its
     * results reach wifiScanReceiver. When connected with Wi-Fi on, the state is left as it is.
     */
    fun checkConnectivityState() {

        val wifiStatus = mConnectivityUtil.isWifiEnabled()

        // Before Android M the GPS provider is not checked and counts as enabled.
        var gpsStatus = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        Logger.info("#### Checking wifi state $wifiStatus")
        Logger.info("#### Checking gps state $gpsStatus")
        trackStateDebug("wifi status is $wifiStatus and gps status is $gpsStatus and isConnectedToInflight is $connectedToInflight")
        // Turning Wi-Fi off drops any in-flight connection, so the next Wi-Fi-on event leads to a
        // new scan.
        if (!wifiStatus) {
            connectedToInflight = false
        }

        when {
            !gpsStatus && !wifiStatus -> updateState(InFlightState.ENABLE_WIFI_LOCATION)
            !wifiStatus -> updateState(InFlightState.ENABLE_WIFI)
            !gpsStatus && !connectedToInflight -> updateState(InFlightState.ENABLE_LOCATION)
            !connectedToInflight -> {
                updateState(InFlightState.LOADING)
                wifiManager.startScan()
            }
        }
    }

    /**
     * Synchronized so only one scan pass runs at a time on this instance. It takes the first scan
     * result whose SSID is listed, asks to join it, and marks the connection as made without
     * waiting for the join to finish, then starts the whitelist poll. If there are no results or
     * no match, it only checks the scan timeout.
     */
    @Synchronized
    fun processScanResults() {
        if (pollingStarted) {
            return
        }
        updateState(InFlightState.LOADING)
        val scanResults = wifiManager.scanResults
        if (scanResults.size == 0) {
            Logger.d("#### Empty Wifi scan came ")
            checkScanTimeout()
        } else {
            if (!connectedToInflight) {
                var connectionSuccess = false
                for (result in scanResults) {
                    Logger.d("#### scan result with SSID ${result.SSID} - ${result.capabilities}")
                    connectionSuccess = flightSsids!!.contains(result.SSID)
                    if (connectionSuccess) {
                        Logger.info("#### start connecting to inflight wifi ${result.SSID}")
                        mConnectivityUtil.connectToNetwork(result)
                    }
                    if (connectionSuccess) {
                        connectedToInflight = true
                        updateState(InFlightState.TRYING_TO_CONNECT_TO_INTERNET)
                        Logger.info("#### got connected to inflight wifi")
                        startWhiteListPolling()
                        break
                    }
                }

                if (!connectionSuccess) {
                    Logger.info("#### wifi scan has no eligible ssid")
                    checkScanTimeout()
                }
            }
        }
    }

    /**
     * Example: with wifiScanDuration 10, toMinutes truncates, so 10 minutes 59 seconds gives 10,
     * which is not greater, and the service stops only from 11 minutes on. The failed flag is
     * saved before stopping.
     */
    fun checkScanTimeout() {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - startTime)
        trackStateDebug("$minutes minutes have lapsed and wifiScanDuration is $wifiScanDuration and scan result count is  ${wifiManager.scanResults.size}")
        if (minutes > wifiScanDuration) {
            Logger.d("#### Empty or useless Wifi scan came for more than $wifiScanDuration minutes")
            trackStateDebug("Session failed ${true}")
            mInFlightPreferences.prefs.putBoolean("Preferences.inflight.PREF_HAS_INFLIGHT_SESSION_FAILED", true)
            stopService()
        }
    }

    /**
     * Polls the whitelist URL with the shared backoff after both errors and completed calls, until
     * isLoginComplete accepts a reply. Completion then triggers the blacklist check; onNext only
     * logs.
     */
    fun startWhiteListPolling() {
        if (pollingStarted) {
            Logger.d("### polling already going on")
            return
        }
        pollingStarted = true

        trackStateDebug("Whitelist url polling began")

        compositeDisposable.add(
            inflightDataManager.
                callUrl(whiteListUrl).
                retryWhen { applyRetryWhen(this@InFlightConnectivityService, it) }.
                repeatWhen { applyRepeatWhen(this@InFlightConnectivityService, it) }.
                takeUntil(Predicate<ApiResponse<String>> { isLoginComplete(it) }).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                subscribe(
                    { logNextResponse(this@InFlightConnectivityService) },
                    { logErrorResponse(it) },
                    { onPollCompleted(this@InFlightConnectivityService) },
                    Functions.emptyConsumer()
                )
        )
    }

    /**
     * checkCycleLimit runs before the delay is computed. When the counter wraps, the next delay is
     * 30 seconds again rather than 480.
     */
    private fun retryAfterDelay(): Observable<Long> {
        Logger.d("#### flatMap retryWhen, call response $retryCount")
        checkCycleLimit()
        return Observable.timer(nextBackoffDelay(), TimeUnit.SECONDS)
    }

    private fun repeatAfterDelay(): Observable<Long> {
        Logger.d("#### flatMap repeatWhen, call response $retryCount")
        checkCycleLimit()
        return Observable.timer(nextBackoffDelay(), TimeUnit.SECONDS)
    }

    /**
     * The getter runs on every access, so each flatMap call gets a new timer and advances the
     * backoff in the same way as retryAfterDelay.
     */
    private val retryAfterDelayAlt: Observable<Long>
        get() {
            Logger.d("#### flatMap retryWhen, call response $retryCount")
            checkCycleLimit()
            return Observable.timer(nextBackoffDelay(), TimeUnit.SECONDS)

        }

    private val repeatAfterDelayAlt: Observable<Long>
        get() {
            Logger.d("#### flatMap repeatWhen, call response $retryCount")
            checkCycleLimit()
            return Observable.timer(nextBackoffDelay(), TimeUnit.SECONDS)

        }

    // Exponential backoff: 30, 60, 120, ... seconds
    private fun nextBackoffDelay(): Long {
        // The post-increment uses the old retryCount: 0 gives 2^0*30 = 30 and 3 gives 8*30 = 240.
        // checkCycleLimit then resets the counter to 0 before a fifth value is computed.
        val currentDelay = 2.0.pow(retryCount++.toDouble()).toInt() * 30
        Logger.d("#### current delay is of ${currentDelay}seconds")
        return currentDelay.toLong()
    }

    /**
     * pollingInterval is the WISPr max session time after a successful login, or -1 when called
     * from the whitelist path. It only sets the schedule of the later checks in
     * onBlackListResponse.
     */
    private fun invokeBlackListUrl(pollingInterval: Int) {
        trackStateDebug("Blacklist url is hit $pollingInterval")

        compositeDisposable.add(
            inflightDataManager.
                callUrl(blackListUrl).
                retryWhen { applyBlackListRetry(it) }.
                takeUntil(Predicate<ApiResponse<String>> { isBlackListHit(it) }).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                subscribe(
                    {
                        onBlackListResponse(
                            this@InFlightConnectivityService,
                            pollingInterval,
                            it
                        )
                    },
                    { logBlackListError(it) },
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )
    }

    /**
     * Acts on the first part found in the gateway data, in this order: redirect, poll
     * notification, then authentication reply or authentication poll reply. A redirect logs in at
     * its login URL with the stored credentials under the shared backoff, and the first reply is
     * handled here again.
     */
    private fun handleWisprResponse(response: WisprResponse?) {
        if (response == null) {
            Logger.d("##### No wispr tags found")
            trackStateDebug("No wispr tags found")
        } else if (response.getWispAccessGatewayParam().getRedirect() != null) {
            trackStateDebug("wispr tags found and redirect came")
            val url = response.getWispAccessGatewayParam().getRedirect().getLoginURL()

            compositeDisposable.add(
                inflightDataManager.
                    authenticate(
                        url,
                        username,
                        password
                    ).
                    retryWhen { applyAuthenticateRetry(this@InFlightConnectivityService, it) }.
                    repeatWhen { applyAuthenticateRepeat(this@InFlightConnectivityService, it) }.
                    takeUntil(Predicate<ApiResponse<String>> { isAuthenticateResponse(it) }).
                    subscribeOn(Schedulers.io()).
                    observeOn(Schedulers.io()).
                    subscribe(
                        {
                            onAuthenticateResponse(
                                this@InFlightConnectivityService,
                                url,
                                it
                            )
                        },
                        { logAuthenticateError(it) },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                    )
            )
        } else if (response.getWispAccessGatewayParam().getPollNotification() != null) {
            val loginResultsUrl = response.getWispAccessGatewayParam().getPollNotification().getLoginResultsURL()
            val delay =  response.getWispAccessGatewayParam().getPollNotification().getDelay()
            Logger.d("##### Got the poll login response  $loginResultsUrl with delay of $delay  seconds")
            trackStateDebug("Got the poll login response  $loginResultsUrl with delay of $delay  seconds")
            pollLoginResult(loginResultsUrl, delay)
        } else {
            var authReply = response.getWispAccessGatewayParam().getAuthenticationReply()
            Logger.d("#### authreply is $authReply")
            if (authReply == null) {
                authReply = response.getWispAccessGatewayParam().getAuthenticationPollReply()
                Logger.d("#### authpollreply is $authReply")
            }
            if (authReply != null) {
                val responseCodeValue = authReply.getResponseCode()
                trackStateDebug("wispr tags found and authReply came $responseCodeValue")
                Logger.d("##### pollLoginResultWithDelay Got the login response  $responseCodeValue")
                // Code 50 calls the blacklist URL with the max session time. Codes 100 and 105
                // record a failed login with its reply message and set AUTH_FAILED. Any other code
                // polls again when a results URL is given or the code is 201; otherwise nothing
                // happens.
                when (responseCodeValue) {
                    50 -> {
                        Logger.d("##### pollLoginResultWithDelay Got the login response success")
                        invokeBlackListUrl(authReply.getMaxSessionTime())
                    }
                    100, 105 -> {
                        Logger.d("##### pollLoginResultWithDelay Got the login response fail ")
                        val replyMessage = authReply.getReplyMessage()
                        val event = AnalyticsEvent.create()
                        event.params.put("value", "0")
                        event.params.put("label", replyMessage)
                        mAnalyticsUtil.trackEvent("Inflight WiFi", "landing_inflight_wifi_internet_status", event)
                        updateState(InFlightState.AUTH_FAILED)
                    }
                    else -> if (authReply.getLoginResultsUrl() != null || responseCodeValue == 201) {
                        Logger.d("##### pollLoginResultWithDelay Got the login response polling ")
                        pollLoginResult(authReply.getLoginResultsUrl(), authReply.getDelay())
                    }
                }
            } else {
                trackStateDebug("Got the empty wispr response")
                Logger.d("##### Got the empty wispr response")
            }
        }
    }

    /**
     * Waits pollingInterval seconds, or 5 when it is zero or negative, then starts
     * pollLoginResultWithDelay. Example: a delay of 0 with a null URL waits 5 seconds and polls
     * the stored URL, which is still empty if none has been seen.
     */
    private fun pollLoginResult(loginResultsUrl: String?, pollingInterval: Int) {
        var delay = pollingInterval
        if (delay <= 0) {
            delay = 5
        }
        // Fall back to the last known results url when none is given
        val url: String
        if (loginResultsUrl.isNullOrEmpty()) {
            url = lastLoginResultsUrl
        } else {
            lastLoginResultsUrl = loginResultsUrl
            url = loginResultsUrl
        }

        compositeDisposable.add(
            Observable.timer(delay.toLong(), TimeUnit.SECONDS)
                .map { compositeDisposable.add(pollLoginResultWithDelay(this@InFlightConnectivityService, url)) }
                .observeOn(Schedulers.io())
                .subscribe(
                    Functions.emptyConsumer(),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )
    }

    /**
     * Resets the flags and counters, cancels every handler callback and Rx subscription,
     * unregisters the receivers and publishes INITIALIZED, then leaves the foreground and stops.
     * lastState is set directly, so no notification is posted for INITIALIZED. Disposing
     * compositeDisposable cannot be undone.
     */
    private fun stopService() {
        Logger.d("##### Stop service$connectedToInflight")
        connectedToInflight = false
        pollingStarted = false
        retryCount = 0
        cycleCount = 0
        mainHandler.removeCallbacksAndMessages(null)
        notificationHandler.removeCallbacksAndMessages(null)
        compositeDisposable.clear()
        compositeDisposable.dispose()
        unregisterReceivers()
        lastState = InFlightState.INITIALIZED
        inFlightSteering.setState(InFlightState.INITIALIZED)
        stopForeground(true)
        stopSelf()
    }

    /**
     * Each receiver is unregistered on its own. An exception is printed and leaves that field set,
     * and the other receivers are still tried.
     */
    private fun unregisterReceivers() {
        wifiScanReceiver?.let {
            try {
                unregisterReceiver(it)
                wifiScanReceiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        wifiStateReceiver?.let {
            try {
                unregisterReceiver(it)
                wifiStateReceiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        locationReceiver?.let {
            try {
                unregisterReceiver(it)
                locationReceiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Every build also sends a push-received analytics event. Tapping opens
     * InFlightLandingActivity with its from-notification extra; request code 0 with
     * FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras. BigTextStyle shows
     * the whole description when expanded.
     */
    private fun buildNotification(titleNameResId: Int, descNameResId: Int): Notification {
        trackPushNotification(titleNameResId, descNameResId)

        val notificationIntent = Intent(this, InFlightLandingActivity::class.java).apply {
            putExtra(InFlightLandingActivity.isFromNotificationExtra, true)
        }
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        val text = mLanguageService.getText(descNameResId).toString()

        return NotificationHelper.Builder(this, "DEFAULT_CHANNEL_ID")
            .setContentTitle(
                mLanguageService.getText(titleNameResId)
                    .toString()
            )
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)
            .setColor(mNotificationUtil.getNotificationColor())
            .setStyle(NotificationHelper.BigTextStyle().bigText(text))
            .build()
    }

    /**
     * The analytics label and text come from English resources whatever the app language, while
     * the notification itself uses mLanguageService. Any failure is logged and does not stop the
     * notification from being built.
     */
    private fun trackPushNotification(titleNameResId: Int, descNameResId: Int) {
        try {
            if (mAnalyticsUtil != null) {
                val trackMap = HashMap<String, String>()
                trackMap["gcm_notificationType"] = "Inflight WiFi"
                trackMap["category"] = "Inflight WiFi"
                trackMap["pushType"] = "Inflight Local"
                trackMap["label"] = LanguageService.getLocalizedResources(applicationContext, Locale("en"))
                    .getString(titleNameResId)
                trackMap["text"] = LanguageService.getLocalizedResources(applicationContext, Locale("en"))
                    .getString(descNameResId)
                mAnalyticsUtil.trackCustomEvent(trackMap, "custom_pushreceived")
            }
        } catch (ex: Exception) {
            Logger.error(ex, "Error in trackPushNotification")
        }
    }

    /**
     * Runs before each backoff delay. After four delays, 30+60+120+240 = 450 seconds of waiting,
     * one cycle is counted and the delay starts again at 30. Example: with whiteListUrlDuration 3,
     * the third wrap marks the session failed and stops the service, after about 1350 seconds of
     * waiting plus call times.
     */
    private fun checkCycleLimit() {
        if (retryCount == 4) {
            cycleCount++
            Logger.d("#### cycle number is $cycleCount")
            retryCount = 0
            if (cycleCount >= whiteListUrlDuration) {
                Logger.d("#### cycle number is more than defined $whiteListUrlDuration")
                trackStateDebug("cycle number is more than defined $whiteListUrlDuration")
                trackStateDebug("Session failed ${true}")
                mInFlightPreferences.prefs.putBoolean("Preferences.inflight.PREF_HAS_INFLIGHT_SESSION_FAILED", true)
                stopService()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Only the state subscription is disposed here; polling and receivers are torn down by
     * stopService.
     */
    override fun onDestroy() {
        super.onDestroy()
        stateDisposable?.dispose()
        Logger.info("#### service destroyed")
    }

    /**
     * Sends the label together with the current SSID and username to the debug analytics stream.
     */
    fun trackStateDebug(event: String) {
        val debugEvent = AnalyticsEvent.create()
        debugEvent.params.put("label", event)
        debugEvent.params.put("ssid", currentSsid)
        debugEvent.params.put("user", username)
        mAnalyticsUtil.trackDebug("steering_inflight_state_debug", debugEvent, 4)
    }

    /**
     * Unregisters first, so repeated permission checks never register a receiver twice. Three
     * receivers are registered: scan results, network state changes and location provider changes.
     */
    private fun registerReceivers() {
        unregisterReceivers()

        wifiScanReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Logger.info("#### Wifi scan broadcast came $connectedToInflight")
                if (!wifiManager.isWifiEnabled()) {
                    Logger.info("#### Wifi scan broadcast came but wifi is off, hence ignoring")
                } else if (connectedToInflight) {
                    Logger.info("#### Already connected to inflight wifi, ignoring wifi scan ")
                } else {
                    // Cases are checked in order. When getWifiState() equals 3, the new scan
                    // results are read. A listed SSID means the device is already on an in-flight
                    // network, so polling starts without joining. The platform's unknown-SSID
                    // placeholder asks for location. Any other name longer than one character
                    // counts as a foreign network: it checks the scan timeout and sets
                    // CONNECTED_TO_UNKNOWN.
                    val ssid = mConnectivityUtil.getConnectedSsid()
                    Logger.info("#### wifi connectivity status is ${mConnectivityUtil.getWifiState()}")
                    Logger.info("#### wifi connected to ssid  $ssid")
                    if (mConnectivityUtil.getWifiState().toInt() == 3) {
                        Logger.info("#### user not connected, so we try to connect programatically")
                        processScanResults()
                    } else if (flightSsids!!.contains(ssid)) {
                        currentSsid = ssid
                        Logger.info("#### wifi connected  automatically to ssid $ssid")
                        updateState(InFlightState.TRYING_TO_CONNECT_TO_INTERNET)
                        connectedToInflight = true
                        startWhiteListPolling()
                    } else if (ssid == "<unknown ssid>") {
                        Logger.info("#### wifi connected  automatically to unknown ssid ${mConnectivityUtil.getConnectedSsid()}")
                        updateState(InFlightState.ENABLE_LOCATION)
                    } else if (ssid.length > 1) {
                        Logger.info("#### wifi connected  automatically to some other ssid ${mConnectivityUtil.getConnectedSsid()}")
                        checkScanTimeout()
                        updateState(InFlightState.CONNECTED_TO_UNKNOWN)
                    }
                }
            }
        }
        val wifiIntentFilter = IntentFilter()
        wifiIntentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        registerReceiver(wifiScanReceiver, wifiIntentFilter)

        wifiStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Logger.info("#### Wifi change broadcast came ${mConnectivityUtil.isWifiEnabled()}")
                // Every network state change re-evaluates Wi-Fi and location, which may start a
                // new scan.
                checkConnectivityState()
            }
        }
        val wifiStateIntentFilter = IntentFilter()
        wifiStateIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        registerReceiver(wifiStateReceiver, wifiStateIntentFilter)

        locationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Logger.d("#### user modified gps " + (applicationContext.getSystemService(
                    Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
                    LocationManager.GPS_PROVIDER))
                // Location changes are ignored once connected, in line with
                // checkConnectivityState, which no longer asks for location in that case.
                if (!connectedToInflight)
                    checkConnectivityState()
            }
        }
        val locationIntentFilter = IntentFilter()
        locationIntentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        registerReceiver(locationReceiver, locationIntentFilter)
    }

}
