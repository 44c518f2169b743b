/*
 * Consumer that stores each received InFlightCredential through the repository's storeCredential
 * method, acting as a side effect within an RxJava chain.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.cms.data.api.response.InFlightCredential;

final class CredentialConsumer implements Consumer {
   private final NetworkSettings repository;

   public CredentialConsumer(NetworkSettings networkSettings) {
      this.repository = networkSettings;
   }

   @Override
   public final void accept(Object value) {
      this.repository.storeCredential((InFlightCredential)value);
   }
}
