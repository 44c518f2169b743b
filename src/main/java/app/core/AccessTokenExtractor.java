/*
 * Maps a TokenResponse to its access token inside an RxJava chain; the class holds no state, so
 * the single INSTANCE is shared.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.cms.data.api.response.TokenResponse;

final class AccessTokenExtractor implements Function {
   public static final AccessTokenExtractor INSTANCE = new AccessTokenExtractor();

   public AccessTokenExtractor() {
   }

   @Override
   public final Object apply(Object value) {
      return ((TokenResponse)value).getAccessToken();
   }
}
