/*
 * Consumer that passes each InFlightCredential to the static NetworkSettings.onCredentialReceived,
 * together with the repository captured at construction.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.cms.data.api.response.InFlightCredential;

final class InFlightCredentialHandler implements Consumer {
   private final NetworkSettings repository;

   public InFlightCredentialHandler(NetworkSettings networkSettings) {
      this.repository = networkSettings;
   }

   @Override
   public final void accept(Object value) {
      NetworkSettings.onCredentialReceived(this.repository, (InFlightCredential)value);
   }
}
