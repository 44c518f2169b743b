/*
 * Extends ClientBase for one ServiceApi and options type, keeping the collaborators it needs to
 * create and connect client instances. The constructor registers the new object with
 * ClientLifecycle. createClientImpl builds a ClientImpl from the stored settings and factory.
 * buildClient hands the managed connection to the connection helper and returns the stored
 * builder.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class HgwApiClient<O extends ServiceApi.Options> extends ClientBase<O> {
   private final ServiceApi.ClientBuilder callbacks;
   private final ClientCallbacks connectionHelper;
   private final ConnectionSettings clientSettings;
   private final ServiceApi.ClientFactory<? extends ApiClient, ClientOptions> clientFactory;

   public HgwApiClient(Context context, ServiceApi<O> api, Looper looper, ServiceApi.ClientBuilder callbacks, ClientCallbacks connectionHelper, ConnectionSettings clientSettings, ServiceApi.ClientFactory<? extends ApiClient, ClientOptions> clientFactory) {
      super(context, api, looper);
      this.callbacks = callbacks;
      this.connectionHelper = connectionHelper;
      this.clientSettings = clientSettings;
      this.clientFactory = clientFactory;
      // Registration comes after every field is assigned, so ClientLifecycle receives a fully
      // initialised object.
      ClientLifecycle.register(this);
   }

   @Override
   public final ClientImpl createClientImpl(Context context, Handler handler) {
      return new ClientImpl(context, handler, this.clientSettings, this.clientFactory);
   }

   public final ServiceApi.ClientBuilder getCallbacks() {
      return this.callbacks;
   }

   @Override
   public final ServiceApi.ClientBuilder buildClient(Looper looper, ConnectionManager.ManagedConnection<O> connection) {
      // The looper argument is not used, and the same builder instance is returned on every call.
      this.connectionHelper.setCallbacks(connection);
      return this.callbacks;
   }
}
