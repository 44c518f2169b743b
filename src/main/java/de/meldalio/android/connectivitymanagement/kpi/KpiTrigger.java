/*
 * Connects KpiController's event stream to a collection pipeline trigger. start() stores the
 * callback and subscribes to observeKpiEvents(), and each event goes to the callback until stop()
 * disposes the subscription and clears the callback. Connect payloads are rebuilt with the current
 * time as their connect timestamp. After each network-change payload, the repository's stored
 * connect event id and timestamp are updated.
 */
package de.meldalio.android.connectivitymanagement.kpi;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.utils.DateUtils;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.records.kpi.ConnectivityAction;
import de.meldalio.collect.models.triggers.NetworkChangePayload;

import java.util.Date;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public final class KpiTrigger implements Pipeline.Trigger<Object> {

    private final KpiController kpiController;
    private final CentralRepository centralRepository;
    /**
     * volatile because events may arrive on another thread than start() and stop(). trigger()
     * reads it once into a local, so a concurrent stop() cannot null it between the check and the
     * call.
     */
    private volatile Pipeline.TriggerCallback<Object> triggerCallback;
    private Disposable kpiEventsDisposable;

    public KpiTrigger(final Context context) {

        this.kpiController = KpiController.getInstance(context);
        this.centralRepository = CentralRepository.getInstance(context);
    }

    @Override
    public final void start(final Pipeline.Config config, final Pipeline.TriggerCallback<Object> triggerCallback) {

        this.triggerCallback = triggerCallback;

        kpiEventsDisposable =
                kpiController
                        .observeKpiEvents()
                        .subscribe(this::trigger);

        Timber.tag("KPI").i("Trigger started!");
    }

    @Override
    public final void stop() {
        safeDispose();

        triggerCallback = null;

        Timber.tag("KPI").i("Trigger stopped!");
    }
    /**
     * If stop() has already cleared the callback, the late event is dropped and the subscription
     * is disposed.
     */
    private void trigger(Object event) {

        final Pipeline.TriggerCallback<Object> callback = triggerCallback;

        if (callback == null) {
            safeDispose();

            return;
        }

        // Example: a CONNECT payload is rebuilt with the current ISO 8601 time as crtConnect and
        // handed to the callback, and the event id of the returned payload is kept.
        final boolean isConnect = event instanceof NetworkChangePayload
                && ConnectivityAction.CONNECT.equals(((NetworkChangePayload) event).getConnectivityAction());

        final String connectTimestamp =
                (isConnect ? DateUtils.getISO8601DateFormat(new Date()) : null);

        event = isConnect ? KpiPayloadHelper.payloadBuilder((NetworkChangePayload) event).setCrtConnect(connectTimestamp).build() : event;

        final Pipeline.TriggerPayload<Object> payload = callback.call(event);
        final String eventId = isConnect ? payload.getEventId() : null;

        // Any non-connect NetworkChangePayload stores null for both values, clearing the previous
        // connect's id and timestamp. ErrorMessagePayloads leave the repository untouched.
        if (event instanceof NetworkChangePayload) {

            centralRepository.setConnectEventId(eventId);
            centralRepository.setConnectEventTimestamp(connectTimestamp);
        }
    }

    /**
     * Handles both a call before start(), when the field is null, and a second dispose. The field
     * is not reset, and the next start() replaces it with a new subscription.
     */
    private void safeDispose() {

        if (kpiEventsDisposable != null && !kpiEventsDisposable.isDisposed()) {
            kpiEventsDisposable.dispose();
        }
    }

}
