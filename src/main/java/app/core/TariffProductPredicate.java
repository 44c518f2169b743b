/*
 * RxJava filter for loadTariffChange that delegates to TariffUpgradePresenter.hasTariffChange,
 * which reports products lacking a tariff change to the presenter and drops them.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

final class TariffProductPredicate implements Predicate {

  private final TariffUpgradePresenter owner;

  public TariffProductPredicate(TariffUpgradePresenter owner) {
    this.owner = owner;
  }

  @Override
  public final boolean test(Object arg) {
    return TariffUpgradePresenter.hasTariffChange(owner, (DetailedProduct) arg);
  }
}
