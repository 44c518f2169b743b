package app.core;

import io.reactivex.functions.Consumer;

final class ErrorLogger4 implements Consumer {
    public static final ErrorLogger4 INSTANCE = new ErrorLogger4();

    public ErrorLogger4() {
    }

    @Override
    public final void accept(Object obj) {
        // Only logs the error. The presenter is not told that the request failed.
        Logger.error((Throwable) obj);
    }
}
