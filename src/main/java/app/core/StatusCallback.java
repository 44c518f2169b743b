/*
 * Binder callback interface that receives a Status result. The abstract stub decodes incoming
 * transactions and calls onStatus.
 */
package app.core;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zad;

public interface StatusCallback extends IInterface {

    public static abstract class StatusCallbackStub extends zaa implements StatusCallback {
        public StatusCallbackStub() {
            super("com.google.android.gms.common.api.internal.IStatusCallback");
        }

        @Override
        public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Only transaction code 1 is handled; any other code returns false without reading the
            // parcel.
            if (i != 1) {
                return false;
            }
            // The Status is rebuilt from the incoming parcel using Status.CREATOR before onStatus
            // runs.
            onStatus(zad.zaa(parcel, Status.CREATOR));
            return true;
        }
    }

    void onStatus(Status status) throws RemoteException;
}
