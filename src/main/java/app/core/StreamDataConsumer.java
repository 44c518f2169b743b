package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;

/**
 * Casts each emitted value to StreamData; a value of any other type throws ClassCastException
 * here.
 */
final class StreamDataConsumer implements mvg {
  private final CreditCardSettingsPresenter presenter;

  public StreamDataConsumer(CreditCardSettingsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object value) {
    CreditCardSettingsPresenter.handleCardsStreamData(this.presenter, (StreamData)value);
  }
}
