/*
 * Function that maps a String through NetworkSettings.mapServiceUrl, passing along the repository
 * and the key fixed at construction.
 */
package app.core;

import io.reactivex.functions.Function;

final class ServiceUrlMapper implements Function {
   private final String key;
   private final NetworkSettings repository;

   public ServiceUrlMapper(NetworkSettings networkSettings, String key) {
      this.repository = networkSettings;
      this.key = key;
   }

   @Override
   public final Object apply(Object value) {
      return NetworkSettings.mapServiceUrl(this.repository, this.key, (String)value);
   }
}
