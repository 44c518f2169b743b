/*
 * Android binder interface exposing an int version and a CertificateRequest callback; either call
 * may throw RemoteException.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceRemoteSession extends IInterface {

    int getVersion() throws RemoteException;

    CertificateRequest getCallback() throws RemoteException;

}
