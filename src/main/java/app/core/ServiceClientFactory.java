/*
 * Client builder for a Google Play services Api that creates a ServiceClient from the context, the
 * looper, the client settings and both connection listeners; the options argument is not passed
 * on.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import app.core.ClientSettings;

final class ServiceClientFactory extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {

    return new ServiceClient(context, looper, clientSettings, connectedListener, connectionFailedListener);
  }
}
