/*
 * Source for the elapsed stream in loadStartupData. On subscribe it blocks the subscribing thread
 * for about one second, then emits once the measured wait in milliseconds; it never calls
 * onComplete.
 */
package app.core;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class DelayedEmitter
        implements ObservableOnSubscribe<Long> {

    public static final DelayedEmitter INSTANCE = new DelayedEmitter();

    public DelayedEmitter() {
        // no-op
    }

    @Override
    public void subscribe(final ObservableEmitter<Long> emitter) {
        final long time = System.currentTimeMillis();
        try {
            Thread.sleep(1000);
        } catch (Exception ignored) {
            // interruption is ignored
        }
        // If the subscriber was disposed during the sleep, nothing is emitted.
        if (!emitter.isDisposed()) {
            emitter.onNext(System.currentTimeMillis() - time);
        }
    }
}
