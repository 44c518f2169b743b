/*
 * Function that converts a Throwable into whatever NetworkSettings.mapError returns for the
 * repository held here.
 */
package app.core;

import io.reactivex.functions.Function;

final class ErrorMapper implements Function {
   private final NetworkSettings repository;

   public ErrorMapper(NetworkSettings networkSettings) {
      this.repository = networkSettings;
   }

   @Override
   public final Object apply(Object value) {
      return NetworkSettings.mapError(this.repository, (Throwable)value);
   }
}
