/*
 * Function that ignores its input and returns NetworkSettings.defaultConfig, which puts the
 * default configuration into the chain.
 */
package app.core;

import io.reactivex.functions.Function;

final class ConfigSupplier implements Function {
   public static final ConfigSupplier INSTANCE = new ConfigSupplier();

   public ConfigSupplier() {
   }

   @Override
   public final Object apply(Object value) {
      return NetworkSettings.defaultConfig();
   }
}
