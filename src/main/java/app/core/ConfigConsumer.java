/*
 * Consumer that hands each loaded CmsConfig to NetworkSettings.onConfigLoaded, together with the
 * repository and the forceRefresh flag fixed at construction. Every value it receives is therefore
 * handled with the same flag.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.cms.data.entity.CmsConfig;

final class ConfigConsumer implements Consumer {
   private final boolean forceRefresh;
   private final NetworkSettings repository;

   public ConfigConsumer(NetworkSettings networkSettings, boolean forceRefresh) {
      this.repository = networkSettings;
      this.forceRefresh = forceRefresh;
   }

   @Override
   public final void accept(Object value) {
      NetworkSettings.onConfigLoaded(this.repository, this.forceRefresh, (CmsConfig)value);
   }
}
