/*
 * Completion action for deleteCard: when the delete finishes without error, run dismisses the
 * view's dialog through handleCardDeleted.
 */
package app.core;

final class PinStatusRunnable implements io.reactivex.functions.Action {
  private final CreditCardSettingsPresenter presenter;

  public PinStatusRunnable(CreditCardSettingsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void run() {
    CreditCardSettingsPresenter.handleCardDeleted(this.presenter);
  }
}
