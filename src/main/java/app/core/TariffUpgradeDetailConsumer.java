/*
 * Success consumer of both interactor chains: casts each emitted item to TariffUpgradeDetail and
 * passes it to the presenter's showTariffDetail.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail;

final class TariffUpgradeDetailConsumer implements Consumer {

  private final TariffPlansUpgradeContracts.Presenter presenter;

  public TariffUpgradeDetailConsumer(TariffPlansUpgradeContracts.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object arg) {
    presenter.showTariffDetail((TariffUpgradeDetail) arg);
  }
}
