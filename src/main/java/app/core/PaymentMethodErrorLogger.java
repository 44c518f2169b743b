/*
 * Shared stateless consumer that casts each received value to Throwable and logs it with
 * Logger.error. PaymentPresenterImpl passes it to observed.ॱ in its load and make-default chains.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PaymentMethodErrorLogger implements Consumer {

    public static final PaymentMethodErrorLogger INSTANCE = new PaymentMethodErrorLogger();

    public PaymentMethodErrorLogger() {
    }

    @Override
    public final void accept(final Object throwable) {
        Logger.error((Throwable) throwable);
    }
}
