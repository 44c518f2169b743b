/*
 * Function that turns a ConfigResponse into the result of NetworkSettings.buildConfig, passing
 * along the repository and the sequence number captured when the mapper was created.
 */
package app.core;

import io.reactivex.functions.Function;

final class ConfigMapper implements Function {
   private final NetworkSettings repository;
   private final Integer sequence;

   public ConfigMapper(NetworkSettings networkSettings, Integer sequence) {
      this.repository = networkSettings;
      this.sequence = sequence;
   }

   @Override
   public final Object apply(Object value) {
      return NetworkSettings.buildConfig(this.repository, this.sequence, (ConfigResponse)value);
   }
}
