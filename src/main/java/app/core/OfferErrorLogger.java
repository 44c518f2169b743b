/*
 * Singleton error consumer that casts each error to Throwable and writes it to Logger.error at the
 * end of the offer-loading chain.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class OfferErrorLogger implements Consumer {
    public static final OfferErrorLogger INSTANCE = new OfferErrorLogger();

    public OfferErrorLogger() {}

    @Override
    public final void accept(Object obj) {
        Logger.error((Throwable) obj);
    }
}
