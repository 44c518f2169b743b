/*
 * Wraps another trigger and forwards start and stop to it. On each firing it passes the fixed id
 * along with the payload when the callback is an IdCallback, and otherwise calls the callback with
 * the payload only. toString joins the id and the wrapped class name.
 */
package de.meldalio.android.seamlessconnectivity.utils;

import android.annotation.SuppressLint;

import de.meldalio.collect.core.Pipeline;

/**
 * Decorator class, which allows associating a trigger with an Id.
 * Callbacks that are a Pipeline IdCallback receive this Id as well.
 *
 */
@SuppressLint("RestrictedApi")
public class IdentifiableTrigger<T> implements Pipeline.Trigger<T> {
    private final Pipeline.Trigger<T> mTrigger;
    private final int mTriggerId;

    public IdentifiableTrigger(int triggerId, Pipeline.Trigger<T> trigger) {
        mTriggerId = triggerId;
        mTrigger = trigger;
    }

    @Override
    public void start(Pipeline.Config config, Pipeline.TriggerCallback<T> callback) {
        // The wrapped trigger receives an adapting callback; the callback's type is checked on
        // each firing.
        mTrigger.start(config, p -> {
                    if (callback instanceof Pipeline.IdCallback) {
                        return ((Pipeline.IdCallback<T>) callback).call(mTriggerId, p);
                    } else {
                        return callback.call(p);
                    }
                }
        );
    }

    @Override
    public void stop() {
        mTrigger.stop();
    }

    @Override
    public String toString() {
        // Example: id 3 wrapping a FullSpeedTestTrigger prints "3-FullSpeedTestTrigger".
        return mTriggerId + "-" + mTrigger.getClass().getSimpleName();
    }

}
