package app.core;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.utils.Pair;

/**
 * Keeps the application so each emitted pair is handled against it.
 */
public final class PairConsumer implements Consumer {

  private final TelekomApplication application;

  public PairConsumer(TelekomApplication application) {
    this.application = application;
  }

  @Override
  public void accept(Object result) {
    TelekomApplication.handleApplicationPair(application, (Pair) result);
  }
}
