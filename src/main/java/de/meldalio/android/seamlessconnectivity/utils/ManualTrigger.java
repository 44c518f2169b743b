package de.meldalio.android.seamlessconnectivity.utils;

import de.meldalio.collect.core.Pipeline;

/** A trigger fired by calling {@link #trigger}; between stop and start a call is dropped. */
public class ManualTrigger<T> implements Pipeline.Trigger<T> {

    private volatile Pipeline.TriggerCallback<T> mCallback;

    @Override
    public void start(Pipeline.Config config, Pipeline.TriggerCallback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void stop() {
        mCallback = null;
    }

    public Pipeline.TriggerPayload<T> trigger(T payload) {
        Pipeline.TriggerCallback<T> callback = mCallback;
        return callback == null ? null : callback.call(payload);
    }
}
