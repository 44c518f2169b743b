/*
 * Receives every pipeline result and acts only on named results that wrap a speed test record. It
 * maps each such record to a classification value, gives that value once to a weakly held one-shot
 * callback, and publishes it to all current subscribers. The controller sets the one-shot
 * reference before firing a classification trigger, and subscribers attach through
 * setObservableConnectionClassCallback.
 */
package de.meldalio.android.seamlessconnectivity.utils;

import de.meldalio.android.seamlessconnectivity.CallbackHandler;
import de.meldalio.android.seamlessconnectivity.ConnectionCallback;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.mapper.NetworkClassificationMapper;
import de.meldalio.collect.models.network.SharedNetworkClassificationResult;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;

import java.lang.ref.WeakReference;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;

public class NetworkClassificationConsumer implements Pipeline.Consumer<Object, Object> {

    /**
     * A PublishSubject does not replay, so a subscriber only sees classifications emitted after it
     * subscribes.
     */
    private final PublishSubject<Integer> mConnectionClassPublishSubject = PublishSubject.create();
    /**
     * Held weakly so the callback's owner can be garbage collected; set to null once the value has
     * been delivered.
     */
    private WeakReference<ConnectionCallback<Integer>> mOneTimeConnectionClassCallbackReference;

    public void setConnectionClassCallbackReference(WeakReference<ConnectionCallback<Integer>> mOneTimeConnectionClassCallbackReference) {
        this.mOneTimeConnectionClassCallbackReference = mOneTimeConnectionClassCallbackReference;
    }

    public CallbackHandler setObservableConnectionClassCallback(Pipeline.Callback<Integer> callback) {
        Disposable subscription = mConnectionClassPublishSubject.subscribe(callback::call,
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The returned handler disposes this subscription, so the callback stops receiving values.
        return subscription::dispose;
    }

    /**
     * No setup is needed; state lives in the subject and the callback reference.
     */
    @Override
    public void start(Pipeline.Config config) { /* do nothing */ }


    @Override
    public void consume(Pipeline.TriggerPayload<Object> triggerPayload, Object result) {
        // Results of any other type are ignored without error.
        if (result instanceof NamedResult) {
            NamedResult namedResult = (NamedResult) result;
            // only speed test records carry a network classification
            if (namedResult.getResult() instanceof SpeedTestRecord) {
                SpeedTestRecord speedTestRecord = (SpeedTestRecord) namedResult.getResult();
                SharedNetworkClassificationResult sharedObject =
                        NetworkClassificationMapper.getSharedObjectFromSpeedTestRecord(speedTestRecord);

                // Skipped when no callback was set, when it was already used, or when it was
                // collected.
                if (mOneTimeConnectionClassCallbackReference != null
                        && mOneTimeConnectionClassCallbackReference.get() != null) {
                    mOneTimeConnectionClassCallbackReference.get().
                            onConnectionStatusResolved(sharedObject.getClassification().getValue());
                    // we only notify this once, so clear here
                    mOneTimeConnectionClassCallbackReference = null;
                }
                // Published on every record, independent of the one-shot callback, so subscribers
                // keep receiving values after the callback is cleared.
                mConnectionClassPublishSubject.onNext(sharedObject.getClassification().getValue());
            }
        }
    }
}
