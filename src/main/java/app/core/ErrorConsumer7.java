package app.core;

import io.reactivex.functions.Consumer;

/**
 * Hands any error to the presenter's showError. TariffUpgradePresenter uses it as a doOnError side
 * effect.
 */
final class ErrorConsumer7 implements Consumer {

  private final TariffUpgradeContracts2.Presenter presenter;

  public ErrorConsumer7(TariffUpgradeContracts2.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object arg) {
    presenter.showError((Throwable) arg);
  }
}
