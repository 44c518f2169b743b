/*
 * Stateless error handler shared through INSTANCE: it logs a failed placeOrder request and then
 * logs the Throwable itself.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PlaceOrderErrorLogger implements Consumer {
    public static final PlaceOrderErrorLogger INSTANCE = new PlaceOrderErrorLogger();

    public PlaceOrderErrorLogger() {
    }

    @Override
    public final void accept(Object obj) {
        Logger.debug("Success : false");
        Logger.error((Throwable) obj);
    }
}
