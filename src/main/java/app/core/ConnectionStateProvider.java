/*
 * Reports connection state for a ConnectionHost: the host counts as connected when it is open, and
 * no connection hint is ever supplied.
 */
package app.core;

import android.os.Bundle;

final class ConnectionStateProvider implements ConnectionStatus.Reporter {
   private final ConnectionHost owner;

   ConnectionStateProvider(ConnectionHost connectionHost) {
      this.owner = connectionHost;
   }

   @Override
   public final Bundle getConnectionHint() {
      return null;
   }

   @Override
   public final boolean isConnected() {
      return this.owner.isOpen();
   }
}
