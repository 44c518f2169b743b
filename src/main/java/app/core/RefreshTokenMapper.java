/*
 * Function that maps a TokenResponse through NetworkSettings.mapRefreshToken for the repository
 * held here and returns whatever that method produces.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.cms.data.api.response.TokenResponse;

final class RefreshTokenMapper implements Function {
   private final NetworkSettings repository;

   public RefreshTokenMapper(NetworkSettings networkSettings) {
      this.repository = networkSettings;
   }

   @Override
   public final Object apply(Object value) {
      return NetworkSettings.mapRefreshToken(this.repository, (TokenResponse)value);
   }
}
