/*
 * Function that maps a TokenResponse through NetworkSettings.mapToken for the repository held
 * here. RefreshTokenMapper differs only in calling mapRefreshToken.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.cms.data.api.response.TokenResponse;

final class TokenMapper implements Function {
   private final NetworkSettings repository;

   public TokenMapper(NetworkSettings networkSettings) {
      this.repository = networkSettings;
   }

   @Override
   public final Object apply(Object value) {
      return NetworkSettings.mapToken(this.repository, (TokenResponse)value);
   }
}
