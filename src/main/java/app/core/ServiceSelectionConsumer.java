/*
 * Shows the details of the received service on the presenter's view; a null item is skipped, so
 * nothing is shown.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ServiceSelectionConsumer implements Consumer {

    private final MagentaUpgradePresenter presenter;

    public ServiceSelectionConsumer (MagentaUpgradePresenter presenter) {this.presenter = presenter;}

    @Override
    public final void accept (Object upgradeService) {
        if (upgradeService != null) {
            presenter.mView.showServiceDetails((UpgradeService) upgradeService);
        }
    }
}
