package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import io.reactivex.functions.Consumer;

/**
 * Casts each emitted value to StreamData and hands it to the credit card settings presenter or the
 * service detail presenter, whichever it was built with; a value of any other type throws
 * ClassCastException here.
 */
final class StreamDataConsumer implements Consumer {
  private final CreditCardSettingsPresenter presenter;
  private final ServiceDetailPresenter serviceDetailPresenter;

  public StreamDataConsumer(CreditCardSettingsPresenter presenter) {
    this.presenter = presenter;
    this.serviceDetailPresenter = null;
  }

  public StreamDataConsumer(ServiceDetailPresenter serviceDetailPresenter) {
    this.presenter = null;
    this.serviceDetailPresenter = serviceDetailPresenter;
  }

  @Override
  public final void accept(Object value) {
    if (serviceDetailPresenter != null) {
      ServiceDetailPresenter.access$5500(serviceDetailPresenter, (StreamData) value);
    } else {
      CreditCardSettingsPresenter.handleCardsStreamData(this.presenter, (StreamData) value);
    }
  }
}
