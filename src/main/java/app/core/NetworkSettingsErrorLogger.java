/*
 * Consumer that casts each value it receives to Throwable and passes it to
 * NetworkSettings.logError; INSTANCE is a shared instance.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class NetworkSettingsErrorLogger implements Consumer {
   public static final NetworkSettingsErrorLogger INSTANCE = new NetworkSettingsErrorLogger();

   public NetworkSettingsErrorLogger() {
   }

   @Override
   public final void accept(Object value) {
      NetworkSettings.logError((Throwable)value);
   }
}
