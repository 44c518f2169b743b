package app.core;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzj;

/**
* Binder interface that performs a remote check.
*/
public interface RemoteCheckInterface extends IInterface {

  /**
   * This is a Binder call, so it may throw RemoteException when the remote process fails.
   */
  boolean checkPermission(zzj callingPackage, CertificateRequest callingUid) throws RemoteException;
}
