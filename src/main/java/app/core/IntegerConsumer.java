/*
 * Shared stateless Rx consumer that casts each item to Integer and passes it to a static
 * application handler.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.TelekomApplication;

public final class IntegerConsumer implements Consumer {

  public static final IntegerConsumer INSTANCE = new IntegerConsumer();

  @Override
  public void accept(Object result) {
    TelekomApplication.handleInteger((Integer) result);
  }
}
