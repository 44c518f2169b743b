/*
 * Error consumer for the billing-cycle request: the error is only logged, and no view state or
 * loading flag is changed.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class BillingCyclesErrorConsumer implements Consumer<Throwable> {
    public static final BillingCyclesErrorConsumer INSTANCE = new BillingCyclesErrorConsumer();

    public BillingCyclesErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        Logger.error(throwable);
    }
}
