package app.core;

import io.reactivex.functions.Consumer;

/**
 * Only logs, so in onAssetsLoaded, items split before an error are still shown.
 */
final class ErrorLogConsumer2 implements Consumer {
    public static final ErrorLogConsumer2 INSTANCE = new ErrorLogConsumer2();

    @Override
    public final void accept(Object error) {

        Logger.error((Throwable) error);

    }

    public ErrorLogConsumer2() {

    }
}
