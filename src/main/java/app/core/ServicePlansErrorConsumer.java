/*
 * Acts as the error callback of the offerings request. It forwards each Throwable to the plans
 * view's showError(Throwable), which logs it.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ServicePlansErrorConsumer implements Consumer<Throwable> {
    private final PlansUpgradeContract.PlansUpgradeView presenter;

    public ServicePlansErrorConsumer(PlansUpgradeContract.PlansUpgradeView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable error) {
        presenter.showError(error);
    }
}
