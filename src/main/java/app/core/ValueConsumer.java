/*
 * Calls AddonDetailPresenterImpl.onValueReceived for each emission, passing the presenter and the
 * string captured at construction; the emitted item itself is not passed on.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ValueConsumer implements Consumer {

  @Override
  public final void accept(Object item)
  {
    AddonDetailPresenterImpl.onValueReceived(presenter, value);
  }

  private final AddonDetailPresenterImpl presenter;
  private final String value;

  public ValueConsumer(AddonDetailPresenterImpl presenter, String value)
  {
    this.presenter = presenter;
    this.value = value;
  }
}
