/*
 * Turns device connectivity changes and WISPr errors into KPI payloads and emits them on one hot
 * subject, which observeKpiEvents() exposes. start() merges observed connectivity with disconnect
 * events injected by stop() and keeps only CONNECTED and DISCONNECTED states. Each event passes
 * through the session controller and then the event cacher, and pairs whose connect event fails
 * the repository's collection rules are dropped. The rest become NetworkChangePayloads on the
 * subject. A second subscription maps WISPr ErrorMessages to ErrorMessagePayloads onto the same
 * subject. One shared instance is created lazily by getInstance().
 */
package de.meldalio.android.connectivitymanagement.kpi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Pair;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.models.ErrorMessage;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.rx.RxNetwork;
import de.meldalio.android.connectivitymanagement.sessions.SessionController;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.android.connectivitymanagement.wispr.WisprController;
import de.meldalio.collect.models.triggers.ErrorMessagePayload;
import de.meldalio.collect.models.triggers.NetworkChangePayload;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import timber.log.Timber;

public final class KpiController {

    /**
     * volatile so that a thread reading it outside the lock in getInstance() sees a fully
     * constructed controller.
     */
    private static volatile KpiController instance;

    private final PayloadConverter payloadConverter;
    private final NetworkEventCacher networkEventCacher;
    private final Observable<Connectivity> networkConnectivityObservable;

    /**
     * Carries both NetworkChangePayload and ErrorMessagePayload objects, hence the Object type.
     * Being a PublishSubject, it gives subscribers only items emitted after they subscribe.
     */
    private final Subject<Object> publisher = PublishSubject.create();
    /**
     * Lets stop() push a disconnect event into the same pipeline as real connectivity changes.
     */
    private final Subject<Connectivity> stopKpiObservable = PublishSubject.create();

    private final CompositeDisposable kpiControllerDisposable = new CompositeDisposable();
    private final ConnectivityManager connectivityManager;
    private final WifiController wifiController;
    private final SessionController sessionController;
    private final CentralRepository centralRepository;
    private final WisprController wisprController;

    /**
     * Double-checked locking: the read outside the lock avoids locking once an instance exists,
     * and the second read inside the lock stops two threads from both constructing one. Only the
     * first caller's context is used; contexts passed later are ignored.
     */
    public static KpiController getInstance(final Context context) {
        KpiController result = instance;
        if (result == null) {
            synchronized (KpiController.class) {
                result = instance;

                if (result == null) {
                    result = new KpiController(context);
                    instance = result;
                }
            }
        }
        return result;
    }

    private KpiController(final Context context) {
        networkConnectivityObservable = RxNetwork.observeNetworkConnectivity(context);

        centralRepository = CentralRepository.getInstance(context);
        networkEventCacher = new NetworkEventCacher(context, centralRepository);
        payloadConverter = new PayloadConverter(context);
        sessionController = SessionController.getInstance(context);
        connectivityManager = RxConnectivityManager.getConnectivityManager(context);
        wifiController = ConnectionFactory.getWifiController(context);
        wisprController = WisprController.getInstance(context);

    }
    public final void start() {
        // The session controller sees each supported event before the cacher, and both run before
        // the collection filter. So session and cache state are updated for every CONNECTED or
        // DISCONNECTED event, even when no KPI is emitted.
        kpiControllerDisposable.add(
                networkConnectivityObservable.mergeWith(stopKpiObservable)
                        .filter(this::isEventSupported)
                        .compose(logKpiEvent())
                        .map(sessionController::handleConnectionEvent)
                        .map(networkEventCacher::cacheNetworkEvent)
                        .filter(this::shouldCollectKpi)
                        .map(payloadConverter::convert)
                        .compose(errorHandler())
                        .subscribeOn(Schedulers.io())
                        .subscribe(publisher::onNext, KpiController::logKpiStartException));

        // The payload reaches the publisher as a side effect inside the chain, so subscribe() is
        // called without a consumer.
        kpiControllerDisposable.add(
                wisprController.observeWisprError()
                        .compose(wisprErrorToPayload())
                                .compose(sendKpiError())
                                    .subscribe()
        );

        Timber.tag("KPI").i("KpiController started!");
    }

    private static ObservableSource<Connectivity> composeLogKpiEvents(Observable<Connectivity> upstream) {
        return upstream.doOnNext(KpiController::logHandledEvent);
    }

    private ObservableTransformer<ErrorMessagePayload, ErrorMessagePayload> sendKpiError() {
        return this::composeSendKpiError;
    }

    private static ObservableSource<ErrorMessagePayload> composeWisprErrorPayloads(Observable<ErrorMessage> upstream) {
        return upstream.map(KpiPayloadHelper::convertToErrorMessagePayload);
    }

    private ObservableSource<ErrorMessagePayload> composeSendKpiError(Observable<ErrorMessagePayload> upstream) {
        // Publishing in doOnNext forwards each payload unchanged, so this remains an ordinary
        // transformer that can be composed.
        return upstream.doOnNext(this::sendKpiError);
    }

    private void sendKpiError(ErrorMessagePayload errorMessagePayload) {
        publisher.onNext(errorMessagePayload);
    }

    private ObservableTransformer<ErrorMessage, ErrorMessagePayload> wisprErrorToPayload() {
        return KpiController::composeWisprErrorPayloads;
    }

    private ObservableTransformer<Connectivity, Connectivity> logKpiEvent() {
        return KpiController::composeLogKpiEvents;
    }

    private static void logHandledEvent(final Connectivity connectivity) {
        Timber.tag("KPI").d("Handling event: connectivity=[%s]", connectivity);
    }

    private ObservableTransformer<NetworkChangePayload, NetworkChangePayload> errorHandler() {

        return KpiController::composeErrorHandling;
    }

    // Logs stream errors and resubscribes so the KPI stream keeps running
    private static ObservableSource<NetworkChangePayload> composeErrorHandling(Observable<NetworkChangePayload> upstream) {

        return upstream.doOnError(KpiController::logKpiStreamError).retry();
    }

    private static void logKpiStreamError(Throwable e) {
        Timber.tag("KPI").e(e, "KPI stream error: %s", e.getMessage());
    }

    /**
     * The disconnect event is emitted before the subscriptions are cleared, so it can still pass
     * through the pipeline and yield a final disconnect KPI. clear(), unlike dispose(), leaves the
     * container usable, so start() can subscribe again later.
     */
    public final void stop() {
        stopKpiObservable.onNext(Connectivity.createDisconnected(connectivityManager, wifiController.getCurrentConnection()));

        if (!kpiControllerDisposable.isDisposed()) {
            kpiControllerDisposable.clear();
        }

        Timber.tag("KPI").i("KpiController stopped!");
    }

    final Observable<Object> observeKpiEvents() {

        // hide() returns a plain Observable, so callers cannot cast it back to the subject and
        // emit into it.
        return publisher.hide();
    }

    private static void logKpiStartException(final Throwable e) {
        Timber.e(e, "KPI event exception!");
    }


    private boolean shouldCollectKpi(final Pair<CachedNetworkEvents, CachedNetworkEvents> p) {

        // Only the cached events in p.first decide the result; a null first means no KPI, and
        // p.second is not read here.
        boolean result = p.first != null && shouldCollectKpi(p.first);

        Timber.tag("KPI").d("shouldCollectKpi() - %s", result);
        return result;
    }

    private boolean shouldCollectKpi(final CachedNetworkEvents cachedEvents) {

        return shouldCollectKpi(cachedEvents.getConnectEvent());
    }

    /**
     * Collects when unmanaged networks are included. Otherwise it collects only when steering is
     * enabled and either the plain SSID is a managed network or the event is mobile, because &&
     * binds tighter than ||. Example: unmanaged off, steering on, a mobile event gives true;
     * steering off gives false for any network.
     */
    private boolean shouldCollectKpi(final Connectivity event) {

        final boolean shouldCollectForUnmanaged = centralRepository.shouldProcessKPIForUnmanagedNetworks();
        final boolean steeringEnabled = centralRepository.isSteeringEnabled();
        final boolean status = shouldCollectForUnmanaged
                || steeringEnabled
                        && (centralRepository.isManagedNetwork(SsidUtil.toPlainSsid(event.ssid())) || event.type() == ConnectivityManager.TYPE_MOBILE);

        Timber.tag("KPI").i("shouldCollectForUnmanaged - %b , final shouldCollectKPI - %b", shouldCollectForUnmanaged, status);
        return status;
    }

    /**
     * Any state other than CONNECTED or DISCONNECTED is dropped here, before the session
     * controller or the cacher sees it.
     */
    private boolean isEventSupported(final Connectivity connectivity) {

        Timber.tag("DevDebug").d("isEventSupported - %s", connectivity.state());
        switch (connectivity.state()) {
            case DISCONNECTED:
            case CONNECTED:
                return true;

            default:
                return false;
        }
    }

    /**
     * Always throws, so the shared instance cannot be duplicated through clone().
     */
    @Override
    protected final Object clone() throws CloneNotSupportedException {

        throw new CloneNotSupportedException();
    }
}
