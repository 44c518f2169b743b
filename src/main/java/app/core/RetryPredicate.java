/*
 * Predicate that ignores the tested value and gets its answer from NetworkSettings.shouldRetry for
 * the repository held here.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class RetryPredicate implements Predicate {
   private final NetworkSettings repository;

   public RetryPredicate(NetworkSettings networkSettings) {
      this.repository = networkSettings;
   }

   @Override
   public final boolean test(Object value) {
      return NetworkSettings.shouldRetry(this.repository);
   }
}
