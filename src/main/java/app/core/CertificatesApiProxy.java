/*
 * Binder proxy that sends a zzj value and a CertificateRequest to a remote service and returns its
 * boolean answer; the interface descriptor is handed to the superclass when the proxy is built.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzj;
import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzd;

public final class CertificatesApiProxy extends zzb implements RemoteCheckInterface {

    CertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean checkPermission(zzj zzj, CertificateRequest certificateRequest) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, zzj);
        zzd.zza(parcel, certificateRequest);
        // Sends the filled parcel with call code 5 and replaces the local reference with the reply
        // parcel, which is read and then recycled; a RemoteException reaches the caller.
        parcel = zza(5, parcel);
        boolean zza = zzd.zza(parcel);
        parcel.recycle();
        return zza;
    }
}
