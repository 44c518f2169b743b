/*
 * Consumer that forwards each Throwable to NetworkSettings.onError, together with the repository
 * given at construction.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ErrorHandler implements Consumer {
   private final NetworkSettings repository;

   public ErrorHandler(NetworkSettings networkSettings) {
      this.repository = networkSettings;
   }

   @Override
   public final void accept(Object value) {
      NetworkSettings.onError(this.repository, (Throwable)value);
   }
}
