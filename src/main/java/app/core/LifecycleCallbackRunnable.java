package app.core;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Brings a {@code LifecycleCallback} up to the lifecycle state recorded by a {@code LifecycleStateHolder}.
 */
final class LifecycleCallbackRunnable implements Runnable {
    private final LifecycleStateHolder holder;
    private final LifecycleCallback callback;
    private final String key;

    /**
     * Constructor.
     *
     * @param holder     - {@code LifecycleStateHolder} with the recorded state
     * @param lfCallback - reference to the {@code LifecycleCallback}
     * @param key        - key of the callback's entry in the holder's bundle
     */
    LifecycleCallbackRunnable(LifecycleStateHolder holder, LifecycleCallback lfCallback, String key) {
        this.holder = holder;
        callback = lfCallback;
        this.key = key;
    }
    @Override
    public final void run() {

        // The checks are independent ifs, so the calls are cumulative: state 3 runs the first
        // three in order, and state 0 or below runs none.
        if (holder.state > 0) {
            // The callback's own entry is passed only when the holder has a bundle; otherwise it
            // gets null.
            callback.ॱ(holder.bundle != null ? holder.bundle.getBundle(key) : null);
        } if (holder.state >= 2) {
            callback.ˋ();
        } if (holder.state >= 3) {
            callback.ˏ();
        } if (holder.state >= 4) {
            callback.ˊ();
        } if (holder.state >= 5) {
            callback.ˎ();
        }
    }
}
