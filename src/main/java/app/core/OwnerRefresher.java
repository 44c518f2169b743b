/*
 * RxJava Consumer that ignores each emitted value and calls
 * TariffChangeConfirmationPresenter.refreshTerms on the presenter it holds, once per item.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class OwnerRefresher implements Consumer {

  private final TariffChangeConfirmationPresenter owner;

  public OwnerRefresher(TariffChangeConfirmationPresenter owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Object arg) {
    TariffChangeConfirmationPresenter.refreshTerms(owner);
  }
}
