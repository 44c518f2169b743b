/*
 * Used in doOnError by both interactor chains; forwards each failure, cast to Throwable, to the
 * presenter's showError.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class TariffUpgradeErrorConsumer implements Consumer {

  private final TariffPlansUpgradeContracts.Presenter presenter;

  public TariffUpgradeErrorConsumer(TariffPlansUpgradeContracts.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object arg) {
    presenter.showError((Throwable) arg);
  }
}
