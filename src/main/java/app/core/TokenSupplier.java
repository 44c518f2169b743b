/*
 * Function that ignores its input and returns NetworkSettings.getInFlightCredential for the
 * repository held here.
 */
package app.core;

import io.reactivex.functions.Function;

final class TokenSupplier implements Function {
   private final NetworkSettings repository;

   public TokenSupplier(NetworkSettings networkSettings) {
      this.repository = networkSettings;
   }

   @Override
   public final Object apply(Object value) {
      return NetworkSettings.getInFlightCredential(this.repository);
   }
}
