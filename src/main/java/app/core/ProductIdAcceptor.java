/*
 * RxJava Consumer that casts each item to Integer and hands it, with the held presenter, to
 * TariffChangeConfirmationPresenter.acceptProductId; an item that is not an Integer throws
 * ClassCastException.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ProductIdAcceptor implements Consumer {

  private final TariffChangeConfirmationPresenter owner;

  public ProductIdAcceptor(TariffChangeConfirmationPresenter owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Object arg) {
    TariffChangeConfirmationPresenter.acceptProductId(owner, (Integer) arg);
  }
}
