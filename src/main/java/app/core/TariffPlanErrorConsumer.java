/*
 * Rx consumer that casts each value to Throwable and passes it to the presenter's showError. The
 * interactor uses it as its doOnError step.
 */
package app.core;

import io.reactivex.functions.Consumer;

import app.core.TariffPlanContract.TariffPlanPresenter;

final class TariffPlanErrorConsumer implements Consumer {
    private final TariffPlanPresenter presenter;

    public TariffPlanErrorConsumer(TariffPlanPresenter tariffPlanPresenter) {
        this.presenter = tariffPlanPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.showError((Throwable) obj);
    }
}
