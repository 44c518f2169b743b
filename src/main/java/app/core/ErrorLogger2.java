package app.core;

import io.reactivex.functions.Consumer;

final class ErrorLogger2 implements Consumer {
   public static final ErrorLogger2 INSTANCE = new ErrorLogger2();

   public ErrorLogger2() {
   }

   @Override
   public final void accept(Object value) {
      NetworkSettings.logError((Throwable)value);
   }
}
