/*
 * Delivers a successful UpgradeTariffResponse to the view through showUpgradeResult; the view is
 * read from presenter.mPresenter when delivered, not when constructed.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;

final class UpgradeResponseConsumer implements Consumer {

    private final TariffChangeSummaryPresenter presenter;

    public UpgradeResponseConsumer(TariffChangeSummaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        presenter.mPresenter.showUpgradeResult((UpgradeTariffResponse) obj);
    }
}
