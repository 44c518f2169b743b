/*
 * Forwards a static content card's action string to
 * TariffChangeConfirmationPresenter.acceptServiceName, together with the presenter given at
 * construction; the string is passed unchanged, so a null string reaches the presenter as null.
 */
package app.core;

import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView;

final class ServiceNameAcceptor implements StaticContentCardListItemView.ActionListener {

  private final TariffChangeConfirmationPresenter owner;

  public ServiceNameAcceptor(TariffChangeConfirmationPresenter owner) {
    this.owner = owner;
  }

  @Override
  public final void onAction(String arg) {
    TariffChangeConfirmationPresenter.acceptServiceName(owner, arg);
  }
}
