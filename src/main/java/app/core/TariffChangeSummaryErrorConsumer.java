/*
 * Passes each error from an RxJava stream to the held view's showError; it is used in doOnError,
 * so the error still continues downstream.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class TariffChangeSummaryErrorConsumer implements Consumer {

    private final TariffChangeSummaryContract.TariffChangeSummaryView view;

    public TariffChangeSummaryErrorConsumer(TariffChangeSummaryContract.TariffChangeSummaryView view) {
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        view.showError((Throwable) obj);
    }
}
