/*
 * Consumer that logs each String value through NetworkSettings.logMessage; a value of any other
 * type fails the cast.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class MessageLogger implements Consumer {
   public static final MessageLogger INSTANCE = new MessageLogger();

   public MessageLogger() {
   }

   @Override
   public final void accept(Object value) {
      NetworkSettings.logMessage((String)value);
   }
}
