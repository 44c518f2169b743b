package app.core;

import io.reactivex.functions.Consumer;

/**
 * Hands any error to the presenter's showError. TariffUpgradePresenter uses it as a doOnError side
 * effect.
 */
final class TariffUpgradeErrorConsumer implements Consumer {

  private final TariffUpgradeContracts2.Presenter presenter;

  public TariffUpgradeErrorConsumer(TariffUpgradeContracts2.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object arg) {
    presenter.showError((Throwable) arg);
  }
}
