/*
 * Callback that receives a Google Play services ConnectionResult describing a failed connection.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
