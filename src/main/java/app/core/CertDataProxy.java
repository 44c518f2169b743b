/*
 * Proxy over an IBinder that implements ServiceRemoteSession by sending numbered calls through
 * zza: code 1 yields a CertificateRequest and code 2 an int version.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zzb;

public final class CertDataProxy extends zzb implements ServiceRemoteSession {
    CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final CertificateRequest getCallback() throws RemoteException {
        Parcel parcel = zza(1, zza());
        CertificateRequest result = CertificateRequest.Stub.asInterface(parcel.readStrongBinder());
        // The binder is read out before recycle, because a recycled Parcel can be handed out again
        // and must not be read afterwards.
        parcel.recycle();
        return result;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel parcel = zza(2, zza());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }
}
