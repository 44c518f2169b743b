/*
 * Stateless error callback for fetchAuthToken. It only logs the failure through Logger and never
 * touches the view.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class AuthTokenErrorLogger
        implements Consumer<Throwable> {

    public static final AuthTokenErrorLogger INSTANCE = new AuthTokenErrorLogger();

    public AuthTokenErrorLogger() {
        // no-op
    }

    @Override
    public void accept(final Throwable throwable) {
        Logger.error(throwable);
    }
}
