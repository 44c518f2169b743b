/*
 * Rx consumer that passes each emitted item, cast to Integer, to a static handler together with
 * the application captured at construction.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.TelekomApplication;

public final class ApplicationIntegerConsumer implements Consumer {

  private final TelekomApplication application;

  public ApplicationIntegerConsumer(TelekomApplication application) {
    this.application = application;
  }

  @Override
  public void accept(Object result) {
    TelekomApplication.handleApplicationInteger(application, (Integer) result);
  }
}
