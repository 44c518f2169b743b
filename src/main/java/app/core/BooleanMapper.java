/*
 * Adapts TariffChangeConfirmationPresenter.mapTermsAccepted to an RxJava Function by casting each
 * input to Boolean and passing the held presenter.
 */
package app.core;

import io.reactivex.functions.Function;

final class BooleanMapper implements Function {

  private final TariffChangeConfirmationPresenter owner;

  public BooleanMapper(TariffChangeConfirmationPresenter owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(Object arg) {
    return TariffChangeConfirmationPresenter.mapTermsAccepted(owner, (Boolean) arg);
  }
}
