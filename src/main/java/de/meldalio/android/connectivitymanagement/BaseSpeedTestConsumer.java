/*
 * A pipeline consumer that rebroadcasts two kinds of data to app-wide streams. Awareness POI
 * trigger payloads are paired with a OneClient supplied by the subclass. Speed test records are
 * mapped to shared network classification results. Both subjects are static, so every instance
 * feeds the same two streams, and subscribers of either static observe method see events from any
 * consumer. A PublishSubject does not replay, so a subscriber only gets events emitted after it
 * subscribes.
 */
package de.meldalio.android.connectivitymanagement;

import android.util.Pair;

import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.location.AwarenessPoi;
import de.meldalio.collect.models.mapper.NetworkClassificationMapper;
import de.meldalio.collect.models.network.SharedNetworkClassificationResult;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;
import de.meldalio.collect.oneclient.OneClient;

import io.reactivex.internal.functions.Functions;
import app.core.Logger;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseSpeedTestConsumer implements Pipeline.Consumer<Object, NamedResult<Object>> {

    private static final PublishSubject<SharedNetworkClassificationResult> speedTestSubject = PublishSubject.create();
    private static final PublishSubject<Pair<OneClient, AwarenessPoi>> awarenessSubject = PublishSubject.create();

    BaseSpeedTestConsumer() {
    }

    public static Observable<Pair<OneClient, AwarenessPoi>> observeAwarenessPayload() {
        Function keySelector = Functions.identity();
        ObjectHelper.requireNonNull(keySelector, "keySelector is null");
        // This is what distinctUntilChanged builds. Consecutive pairs that are equal, where
        // Pair.equals compares both elements, are dropped. The same client and POI reported twice
        // in a row reach subscribers only once.
        ObservableDistinctUntilChanged distinct = new ObservableDistinctUntilChanged<>(awarenessSubject, keySelector, ObjectHelper.equalsPredicate());
        // The hide wrapper stops callers from casting the result back to the subject and pushing
        // their own events.
        return new ObservableHide<>(distinct);
    }

    public static Observable<SharedNetworkClassificationResult> observeSpeedTestResult() {
        return new ObservableHide<>(speedTestSubject);
    }

    /**
     * @return the OneClient that is paired with each awareness payload.
     */
    abstract OneClient provideOneClient();

    @Override
    public void start(Pipeline.Config config) {
        Logger.tag("SpeedTest").debug("Consumer started");
    }

    @Override
    public void consume(Pipeline.TriggerPayload<Object> triggerPayload, NamedResult<Object> result) {
        Logger.tag("SpeedTest").debug("consume() called with: triggerPayload = [%s], result = [%s]", triggerPayload, result.getResult());

        // register "awareness" events from here
        if (triggerPayload.getPayload() instanceof AwarenessPoi) {
            // provideOneClient is called for each awareness event, so the client paired is
            // whatever the subclass returns at that moment.
            awarenessSubject.onNext(Pair.create(provideOneClient(), (AwarenessPoi) triggerPayload.getPayload()));
        }

        // register "speed test" result from here
        if (result.getResult() instanceof SpeedTestRecord) {
            // The two checks are independent, so a single consume call can emit on both streams.
            speedTestSubject.onNext(NetworkClassificationMapper.getSharedObjectFromSpeedTestRecord((SpeedTestRecord) result.getResult()));
        }
    }
}
