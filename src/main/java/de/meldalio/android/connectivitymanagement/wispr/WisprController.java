/*
 * Runs automatic hotspot login for Wi-Fi connections from one shared instance. Wi-Fi connection
 * events pass through a reactive chain on the io scheduler. The chain keeps only fully connected
 * events, logs off the current hotspot, checks that auto-login is enabled and credentials exist,
 * then logs in and maps the outcome to an integer status. Status and error updates are pushed into
 * two publish subjects that callers read through observeWisprStatus and observeWisprError. The
 * volatile wisprStatus field holds the latest status, written by the login path and read by
 * getConnectionResult and getConnectionMethod. setCredentialsProvider must be called before start,
 * which throws otherwise.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.CredentialsProvider;
import app.core.R;
import de.meldalio.android.connectivitymanagement.common.ManifestReceiver;
import de.meldalio.android.connectivitymanagement.common.RxWifiManager;
import de.meldalio.android.connectivitymanagement.common.WorkHelper;
import de.meldalio.android.connectivitymanagement.exceptions.InvalidCredentialsProviderState;
import de.meldalio.android.connectivitymanagement.exceptions.WisprParsingException;
import de.meldalio.android.connectivitymanagement.models.ErrorMessage;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import com.google.common.base.Preconditions;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.utils.VersionCheck;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.android.connectivitymanagement.wifi.connection.RxWifi;
import de.meldalio.android.connectivitymanagement.wifi.connection.WifiNetworkReceiver;
import de.meldalio.android.connectivitymanagement.wifi.connection.WifiNetworkWorker;
import de.meldalio.android.connectivitymanagement.wispr.model.AuthenticationResult;
import de.meldalio.android.connectivitymanagement.wispr.model.Hotspot;
import de.meldalio.android.connectivitymanagement.wispr.model.WifiConnectionEvent;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprAuthenticationErrorModel;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprStatus;
import de.meldalio.collect.models.records.kpi.ConnectionMethod;
import de.meldalio.collect.models.records.kpi.ErrorCase;
import de.meldalio.collect.models.records.kpi.ErrorId;
import de.meldalio.collect.models.records.kpi.Result;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import timber.log.Timber;

import okhttp3.OkHttpClient;

public final class WisprController {

    /**
     * Passed as the period argument when scheduling the periodic worker under the tag that stop
     * cancels.
     */
    private static final int WISPR_JOB_PERIOD_SECONDS = 300;

    private final WisprLoginSettings wisprLoginSettings;
    /**
     * Publish subjects keep no history, so a subscriber sees only statuses and errors emitted
     * after it subscribes.
     */
    private final Subject<WisprStatus> wisprStatusSubject = PublishSubject.create();
    private final Subject<ErrorMessage> wisprErrorSubject = PublishSubject.create();
    private final WisprClient wisprClient;
    private final HotspotIdentifier hotspotIdentifier;
    /**
     * Holds the login-flow subscription and any manual login subscriptions, so stop can dispose
     * them all at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final ManifestReceiver manifestReceiver;
    private final WifiController wifiController;
    private final Observable<WifiConnectionEvent> wifiConnectedEventObservable;
    private final Resources appResources;
    private CentralRepository centralRepository;
    private WifiManager wifiManager;

    /**
     * Volatile so the unsynchronized first read in getInstance sees a fully constructed object.
     */
    private static volatile WisprController instance;
    private LoginPermissionRequiredListener notificationListener;
    private WorkHelper workHelper;
    /**
     * -2 is only the initial value; the flow writes -1, 0, 1, 2, 3, 5 or 6, and it is written on
     * io threads while public getters read it from other threads.
     */
    private volatile int wisprStatus = -2;
    private CredentialsProvider credentialsProvider;

    /**
     * Double-checked locking; the volatile field is read into a local so the common path reads it
     * once. The context of the first caller builds the instance, and later contexts are ignored.
     */
    public static WisprController getInstance(Context context) {
        WisprController localInstance = instance;
        if (localInstance == null) {
            synchronized (WisprController.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new WisprController(context);
                }
            }
        }
        return localInstance;
    }

    /**
     * blockingGet stalls the constructing thread until RxWifiManager yields a WifiManager, and
     * setupJobWorkerIfNeeded must run last because it may register a receiver.
     */
    private WisprController(final Context context) {
        this.appResources = context.getResources();
        this.hotspotIdentifier = new HotspotIdentifier();
        wisprLoginSettings = new UserLoginSettings(context);
        wisprClient = new WisprClient(context);
        manifestReceiver = new ManifestReceiver(context, WifiNetworkReceiver.class);
        wifiController = ConnectionFactory.getWifiController(context);
        wifiConnectedEventObservable = RxWifi.observeWifiNetworkConnected(context);
        centralRepository = CentralRepository.getInstance(context);
        wifiManager = RxWifiManager.getWifiManager(context).blockingGet();
        setupJobWorkerIfNeeded(context);
    }

    /**
     * workHelper is assigned only here, so below Oreo it stays null, scheduleWisprJob just logs,
     * and stop skips cancelling.
     */
    private void setupJobWorkerIfNeeded(Context context) {
        if (VersionCheck.isAtLeastAndroidOreo()) {
            context.registerReceiver(new WifiNetworkReceiver(), new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            setWorkHelper(new WorkHelper());
        }
    }

    public void enableReceiver() {
        manifestReceiver.register();
    }

    public void disableReceiver() {
        manifestReceiver.unregister();
    }

    /**
     * The credentials check runs before stop, so a missing provider throws and leaves any earlier
     * flow and job untouched. Calling stop first keeps repeated start calls from stacking
     * duplicate subscriptions.
     */
    public void start() throws InvalidCredentialsProviderState {
        Timber.tag("DevDebug").d("Starting the wispr controller...");
        isCredentialsProviderValid();

        stop();

        if (VersionCheck.isAtLeastAndroidOreo()) {
            scheduleWisprJob();
        }

        Scheduler observeScheduler = Schedulers.io();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Moves event handling onto the io scheduler, since later steps such as the logoff and the
        // hotspot lookup block.
        Observable<WifiConnectionEvent> observedEvents = wifiConnectedEventObservable.observeOn(observeScheduler, false, bufferSize);
        Observable<WifiConnectionEvent> debuggedEvents = Observable.wrap(ObjectHelper.requireNonNull(debugWifiConnectedEvent(), "composer is null").apply(observedEvents));
        // Drops events that are not CONNECTED or lack a non-empty SSID or BSSID.
        Observable<WifiConnectionEvent> connectedEvents = debuggedEvents.filter(this::isConnectedEvent);
        // Log off from the current hotspot before a new login is attempted
        Observable<WifiConnectionEvent> wifiConnected = connectedEvents.doOnNext((WifiConnectionEvent event) -> {
            Timber.tag("DevDebug").d("Logging off from %s", event != null ? event.getSsid() : "unknown");
            // Blocks the io thread until the logoff finishes; logOffFromCurrentWifi maps errors to
            // false, so a failed logoff does not end the chain.
            logOffFromCurrentWifi().blockingGet();
        });
        // shouldLogin has side effects: it emits status -1 or 0 and may ask the listener for login
        // permission.
        Observable<WifiConnectionEvent> loginCandidates = wifiConnected.filter(this::shouldLogin);

        // flatMapSingle subscribes to each login as its event arrives, so a new connection can
        // start a login before an earlier one finishes.
        Observable<AuthenticationResult> loginAttempts = loginCandidates.flatMapSingle(this::logIn);
        // The retry inside loginErrorHandler resubscribes to everything upstream, including the
        // Wi-Fi event source, after any error.
        Observable<AuthenticationResult> handledResults = Observable.wrap(ObjectHelper.requireNonNull(loginErrorHandler(), "composer is null").apply(loginAttempts));
        Observable<AuthenticationResult> loginResult = Observable.wrap(ObjectHelper.requireNonNull(logWisprLogin(), "composer is null").apply(handledResults));

        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        // Because retry never gives up, errors do not reach these consumers; results are consumed
        // only for the side effects and the log upstream.
        Disposable wisprFlowSubscription = loginResult.subscribeOn(subscribeScheduler)
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        // Kept in the composite so stop can dispose the flow.
        compositeDisposable.add(wisprFlowSubscription);
        Timber.tag("WisprFlow").i("WISPR flow was started!");
    }

    private ObservableTransformer<AuthenticationResult, AuthenticationResult> logWisprLogin() {
        // A status of 1 is logged as success, the same value doWisprLogin treats as a successful
        // login.
        return upstream -> upstream.doOnNext((AuthenticationResult result) -> Timber.tag("WisprFlow")
                        .i("Login isSuccessful=[%s](%s)", result.getAuthenticationStatus() == 1,
                                result.getAuthenticationStatus()));
    }

    private ObservableTransformer<WifiConnectionEvent, WifiConnectionEvent> debugWifiConnectedEvent() {
        return upstream -> upstream.map((WifiConnectionEvent event) -> {
            Timber.tag("WisprFlow").d("Handling WIFI event: %s", event);
            return event;
        });
    }

    // Logs login errors and keeps the subscription alive
    private ObservableTransformer<AuthenticationResult, AuthenticationResult> loginErrorHandler() {
        // retry without a count resubscribes forever, so the subscriber in start never sees
        // onError from this chain.
        return upstream -> upstream.doOnError(
                (Throwable error) -> Timber.tag("WisprFlow").w(error, "Login error! Ignore and keep subscription alive."))
                .retry();
    }

    /**
     * Wi-Fi state is read when this method is called, not when the Single runs. Off Wi-Fi the
     * result is true without a probe, while any error, including one creating the client, yields
     * false.
     */
    private Single<Boolean> isOnline() {
        boolean isWifiConnected = wifiController.isWifiConnected();
        Single<OkHttpClient> httpClientSingle = wisprClient.createBaseHttpClient(true);
        Single<Boolean> onlineCheck = httpClientSingle.flatMap((OkHttpClient okHttpClient) -> {
            if (isWifiConnected) {
                // wisprClient.isOnline is called synchronously inside flatMap, so the probe runs
                // on whatever thread subscribes; callers here use blockingGet, which subscribes on
                // their own thread.
                if (wisprClient.isOnline(okHttpClient)) {
                    return Single.just(Boolean.TRUE);
                } else {
                    return Single.just(Boolean.FALSE);
                }
            }

            Timber.tag("DevDebug").d("We are not on Wifi.");
            return Single.just(Boolean.TRUE);
        });
        Boolean fallback = Boolean.FALSE;
        ObjectHelper.requireNonNull(fallback, "value is null");
        return onlineCheck.onErrorReturnItem(fallback);
    }


    /**
     * For managed networks the status decides: -1, 0, 1 and 3 give PORTAL, 6 gives BLACKHOLE, and
     * anything else, such as -2, 2 or 5, gives OK. For other networks it blocks on a network
     * probe.
     */
    public Result getConnectionResult() {
        String ssid = wifiManager.getConnectionInfo().getSSID();
        boolean isManagedNetwork = centralRepository.isManagedNetwork(ssid);

        if (isManagedNetwork) {
            switch (wisprStatus) {
                case -1:
                case 0:
                case 1:
                case 3:
                    return Result.PORTAL;
                case 6:
                    return Result.BLACKHOLE;
                default:
                    return Result.OK;
            }
        }

        // Example: on an unmanaged Wi-Fi network where the probe fails, isOnline emits false and
        // this returns BLACKHOLE.
        return isOnline().blockingGet() ? Result.OK : Result.BLACKHOLE;
    }


    public ConnectionMethod getConnectionMethod() {
        Timber.tag("DevDebug").d("Current wispr wisprStatus: %s", wisprStatus);
        // Any status the flow has written, even -1 or 0, selects WISPR.
        if (wisprStatus != -2) {
            return ConnectionMethod.WISPR;
        }

        // Falls back to PSK or DIRECT depending on whether the connected SSID appears as secured
        // in the scan results.
        return isNetworkSecured() ? ConnectionMethod.PSK : ConnectionMethod.DIRECT;
    }

    /**
     * Uses the first scan result whose SSID matches the current connection and treats any security
     * value other than 0 as secured. Missing or empty scan results, or no match, give false.
     */
    private boolean isNetworkSecured() {
        String connectedSSID = wifiManager.getConnectionInfo().getSSID();
        List<ScanResult> scanResultList = wifiManager.getScanResults();
        if (scanResultList != null && !scanResultList.isEmpty()) {
            for (ScanResult scanResult : scanResultList) {
                if (SsidUtil.isSsidEqual(connectedSSID, scanResult.SSID)) {
                    String capabilities = scanResult.capabilities;
                    int security = wifiController.getSecurity(capabilities);
                    return security != 0;
                }
            }
        }

        return false;
    }

    private boolean isConnectedEvent(WifiConnectionEvent wifiConnectionEvent) {
        return wifiConnectionEvent.getState() == NetworkInfo.State.CONNECTED
                && wifiConnectionEvent.getSsid() != null
                && !wifiConnectionEvent.getSsid().isEmpty()
                && wifiConnectionEvent.getBssid() != null
                && !wifiConnectionEvent.getBssid().isEmpty();
    }

    /**
     * clear disposes the held subscriptions but leaves the composite usable, so a later start can
     * add new ones.
     */
    public void stop() {
        Timber.tag("DevDebug").d("Stoping the wispr controller...");
        compositeDisposable.clear();
        if (workHelper != null) {
            workHelper.cancelJob("JOB_TAG_WIFI_PERIODIC");
        }
        Timber.tag("WisprFlow").i("WISPR flow was stopped!");
    }

    /**
     * The error is pushed to observers before throwing, so observeWisprError subscribers learn why
     * start failed.
     */
    private void isCredentialsProviderValid() throws InvalidCredentialsProviderState {
        if (credentialsProvider == null) {
            ErrorMessage.Builder errorMessageBuilder = ErrorMessage.newBuilder()
                    .withErrorCase(ErrorCase.WISPR)
                    .withErrorId(ErrorId.APP_EXCEPTION)
                    .withErrorMessage(appResources.getString(R.string.wispr_null_credentials_message))
                    .withErrorDescription(appResources.getString(R.string.wispr_null_credentials_description));

            wisprErrorSubject.onNext(errorMessageBuilder.build());
            throw new InvalidCredentialsProviderState();
        }
    }

    /**
     * Status 1 is emitted and getHotspotProfile blocks when this method is called, not when the
     * returned Single is subscribed. Single.just evaluates its argument right away, so from
     * performWisprLogin this work runs on the caller thread.
     */
    private Single<AuthenticationResult> logIn(WifiConnectionEvent connectedEvent) {
        Timber.tag("WisprFlow").d("logIn() called with: connectedEvent = [" + connectedEvent + "]");

        wisprStatus = 1;
        emitWisprStatus(connectedEvent, wisprStatus);
        Single<Hotspot> hotspotSingle = Single.just(getHotspotProfile(connectedEvent));
        return hotspotSingle.flatMap((Hotspot hotspot) -> doWisprLogin(connectedEvent, hotspot));
    }

    private Single<AuthenticationResult> doWisprLogin(WifiConnectionEvent connectedEvent, Hotspot hotspot) {
        // Checked again here because the provider can be replaced through setCredentialsProvider
        // after start.
        Preconditions.checkNotNull(credentialsProvider, "credentialsProvider == null");
        Single<AuthenticationResult> loginSingle = wisprClient.logIn(hotspot,
                credentialsProvider.getCredentials(hotspot.getSsid()));
        Single<AuthenticationResult> loginWithResultHandling = loginSingle.doOnSuccess((AuthenticationResult result) -> {
            final int authenticationStatus = result.getAuthenticationStatus();
            // Result mapping: status 1 becomes 2, or 2 then 6 if the follow-up online check fails;
            // status 2 becomes 5; any other value becomes 3 with an error message. Example: status
            // 1 with no connectivity afterwards emits status 2, then status 6.
            switch (authenticationStatus) {
                case 1:
                    wisprStatus = 2;
                    emitWisprStatus(connectedEvent, wisprStatus);

                    // Blocks on a connectivity probe inside the success callback, on the thread
                    // delivering the login result.
                    if (!isOnline().blockingGet()) {
                        wisprStatus = 6;

                        emitWisprStatus(connectedEvent, wisprStatus);
                    }
                    break;
                case 2:
                    wisprStatus = 5;
                    emitWisprStatus(connectedEvent, wisprStatus);
                    break;
                default:
                    wisprStatus = 3;
                    String errorMessage;

                    // -111 is used when the result carries no error model, the same code
                    // getWisprErrorCode gives for parsing failures.
                    int errorCode = result.getError() != null ? result.getError().getErrorCode() : -111;
                    if (result.getError() != null) {
                        errorMessage = result.getError().getErrorMessage(appResources);
                    } else
                        errorMessage = appResources.getString(R.string.wispr_unknown_error);

                    Timber.tag("WisprFlow").v("Login failed: %1$s Disconnecting from %2$s now.", errorMessage, connectedEvent.getSsid());

                    ErrorMessage.Builder errorMessageBuilder = ErrorMessage.newBuilder()
                            .withErrorCase(ErrorCase.WISPR)
                            .withErrorId(ErrorId.WISPR)
                            .withErrorCode(errorCode)
                            .withErrorMessage(errorMessage)
                            .withErrorDescription(getErrorMessageDescription(new Exception()))
                            .withUsername(getUserName(connectedEvent));

                    wisprErrorSubject.onNext(errorMessageBuilder.build());
                    emitWisprStatus(connectedEvent, wisprStatus, result.getError());
                    break;
            }

        });
        // doOnError does not swallow the error; in the start chain it then reaches the retry in
        // loginErrorHandler.
        return loginWithResultHandling.doOnError((Throwable error) -> handleWisprLoginError(connectedEvent, error));
    }

    /**
     * Handles thrown login errors rather than unsuccessful results: the status becomes 3, an error
     * message is published, and status 3 is emitted with no error model.
     */
    private void handleWisprLoginError(WifiConnectionEvent connectedEvent, Throwable error) {
        wisprStatus = 3;
        Timber.tag("WisprFlow").e(error);
        String errorMessage = getWisprErrorMessageGeneric();
        // Null for everything except parsing errors; the builder receives the null code as-is.
        Integer errorCode = getWisprErrorCode(error);
        ErrorMessage.Builder errorMessageBuilder = ErrorMessage.newBuilder()
                .withErrorCase(ErrorCase.WISPR)
                .withErrorId(ErrorId.WISPR)
                .withErrorCode(errorCode)
                .withErrorMessage(errorMessage)
                .withErrorDescription(getErrorMessageDescription(error))
                .withUsername(getUserName(connectedEvent));

        wisprErrorSubject.onNext(errorMessageBuilder.build());

        emitWisprStatus(connectedEvent, wisprStatus);
    }

    private String getWisprErrorMessageGeneric() {
        return appResources.getString(R.string.wispr_error_message);
    }

    /**
     * Only WisprParsingException maps to a code (-111); timeouts and other IO errors return null.
     */
    private Integer getWisprErrorCode(Throwable error) {
        Integer code = null;

        if (error instanceof WisprParsingException) {
            code = -111;
        }

        return code;
    }


    private String getErrorMessageDescription(Throwable error) {
        int descriptionResourceId;
        // SocketTimeoutException must be checked before IOException because it is a subclass;
        // reversed, timeouts would get the generic network message.
        if (error instanceof SocketTimeoutException) {
            descriptionResourceId = R.string.socket_timeout_error_message;
        } else if (error instanceof IOException) {
            descriptionResourceId = R.string.network_error_message;
        } else if (error instanceof WisprParsingException) {
            descriptionResourceId = R.string.wispr_parsing_expection_message;
        } else {
            descriptionResourceId = R.string.wispr_error_message;
        }
        return appResources.getString(descriptionResourceId);
    }

    /**
     * Returns null when no provider is set or it has no credentials for this SSID, so error
     * reports may carry no username.
     */
    private String getUserName(WifiConnectionEvent connectedEvent) {
        if (credentialsProvider == null || credentialsProvider.getCredentials(connectedEvent.getSsid()) == null) {
            return null;
        }
        return credentialsProvider.getCredentials(connectedEvent.getSsid()).getUsername();
    }

    private void emitWisprStatus(WifiConnectionEvent event, int wisprStatus) {
        emitWisprStatus(event, wisprStatus, null);
    }

    private void emitWisprStatus(WifiConnectionEvent event, int wisprStatus, WisprAuthenticationErrorModel error) {
        // Every status carries the SSID and BSSID of the event that caused it, plus the error
        // model when one exists.
        wisprStatusSubject.onNext(new WisprStatus(event.getSsid(), event.getBssid(), wisprStatus, error));
    }

    /**
     * Errors become false, so a failing logoff never propagates to the caller.
     */
    public Single<Boolean> logOffFromCurrentWifi() {
        Single<Boolean> logOffSingle = wisprClient.logOff();
        Boolean fallback = Boolean.FALSE;
        ObjectHelper.requireNonNull(fallback, "value is null");
        return logOffSingle.onErrorReturnItem(fallback);
    }

    private boolean shouldLogin(WifiConnectionEvent connectedEvent) {
        String bssid = connectedEvent.getBssid();
        String ssid = connectedEvent.getSsid();

        // Emits status -1 when the BSSID is missing or empty.
        if (bssid == null || bssid.isEmpty()) {
            Timber.tag("WisprFlow").d("Not connected with SSID: %s", ssid);
            wisprStatus = -1;
            emitWisprStatus(connectedEvent, wisprStatus);
            return false;
        }

        Timber.tag("WisprFlow").i("Connecting with SSID: %s(%s) ...", ssid, bssid);

        // requireNonNull throws if the provider is null here; in the start chain that error ends
        // in the retry of loginErrorHandler.
        final boolean isSuitableForAutoLogin = isSuitableForAutoLogin(connectedEvent, wisprLoginSettings,
                Objects.requireNonNull(credentialsProvider));

        if (!isSuitableForAutoLogin) {
            wisprStatus = 0;
            emitWisprStatus(connectedEvent, wisprStatus);
            Timber.tag("WisprFlow").i("Not suitable for auto login into %s(%s)", ssid, bssid);

            // Only managed networks trigger the permission prompt, and only when a listener is
            // set; it receives the plain SSID.
            if (this.notificationListener != null && wisprLoginSettings.isNetworkManaged(ssid))
                this.notificationListener.askForLoginPermission(SsidUtil.toPlainSsid(ssid));
        }

        return isSuitableForAutoLogin;
    }

    /**
     * Needs both stored credentials for the SSID and auto-login enabled. Credentials are looked up
     * by the SSID as received, while the setting is looked up by the plain SSID.
     */
    private boolean isSuitableForAutoLogin(
            WifiConnectionEvent connectedEvent,
            WisprLoginSettings wisprLoginSettings,
            CredentialsProvider credentialsProvider) {
        final String ssid = connectedEvent.getSsid();

        final boolean isAutoLoginEnabledWithCredentialsForThisSSID =
                credentialsProvider.getCredentials(ssid) != null
                        && wisprLoginSettings.isAutoLoginEnabled(SsidUtil.toPlainSsid(ssid));

        Timber.tag("DevDebug").d("isSuitableForAutoLogin - %s", isAutoLoginEnabledWithCredentialsForThisSSID);
        return isAutoLoginEnabledWithCredentialsForThisSSID;
    }

    private Hotspot getHotspotProfile(WifiConnectionEvent connectedEvent) {
        // Blocks until the hotspot lookup emits; a lookup error is thrown from here.
        return hotspotIdentifier.getHotspotProfile(connectedEvent.getSsid(), connectedEvent.getBssid()).blockingGet();
    }

    public Observable<WisprStatus> observeWisprStatus() {
        // hide stops callers from casting back to the Subject and pushing values; share lets
        // concurrent subscribers use one upstream subscription.
        Observable<WisprStatus> hiddenSubject = wisprStatusSubject.hide();
        return hiddenSubject.share();
    }

    public Observable<ErrorMessage> observeWisprError() {
        Observable<ErrorMessage> hiddenSubject = wisprErrorSubject.hide();
        return hiddenSubject.share();
    }

    /**
     * Public so it can also be triggered outside start; without a work helper (below Oreo) it logs
     * an error and returns.
     */
    public void scheduleWisprJob() {
        if (workHelper == null) {
            Timber.tag("WisprFlow").e("scheduleWisprJob(): Missing JobHelper. Wispr Scheduled Job not supported!");
            return;
        }

        workHelper.scheduleJob(WifiNetworkWorker.class, WISPR_JOB_PERIOD_SECONDS, "JOB_TAG_WIFI_PERIODIC", null);
    }

    private void setWorkHelper(WorkHelper workHelper) {
        this.workHelper = workHelper;
    }

    public void setCredentialsProvider(CredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public void setNotificationCallback(LoginPermissionRequiredListener notificationCallback) {
        this.notificationListener = notificationCallback;
    }

    /**
     * A manual login for the given SSID, done only while the device is connected to that SSID. It
     * builds a CONNECTED event from the current BSSID and calls logIn directly, skipping the
     * logoff and the auto-login checks.
     */
    public void performWisprLogin(String ssid) {
        Timber.tag("DevDebug").d("performWisprLogin(%s)", ssid);

        if (SsidUtil.isSsidEqual(wifiController.getCurrentConnectionSsid(), ssid)) {
            Single<AuthenticationResult> loginSingle = logIn(new WifiConnectionEvent(ssid,
                    wifiController.getCurrentConnectionBssid(), NetworkInfo.State.CONNECTED,
                    NetworkInfo.DetailedState.CONNECTED));
            Scheduler ioScheduler = Schedulers.io();
            ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
            // Errors still run handleWisprLoginError through doOnError first; ON_ERROR_MISSING
            // then passes them to the RxJava global error handler.
            final Disposable logInDisposable = loginSingle.subscribeOn(ioScheduler).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
            // Added to the composite so stop also disposes a manual login still in progress.
            compositeDisposable.add(logInDisposable);
        }
    }

    /**
     * Cloning is refused so the singleton cannot be copied.
     */
    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
