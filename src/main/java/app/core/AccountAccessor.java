/*
 * Defines a binder interface whose one call returns an Account: Stub answers it on the serving
 * side and Proxy makes it from the client side. Both use transaction code 2 and the same
 * descriptor string, so the two must stay in step.
 */
package app.core;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzd;

public interface AccountAccessor extends IInterface {
  Account getAccount() throws RemoteException;
  
  public static abstract class Stub extends zza implements AccountAccessor {
    public Stub() {
      super("com.google.android.gms.common.internal.IAccountAccessor");
    }
    
    /**
     * Returns null for a null binder, the local object itself when the binder lives in this
     * process and already implements the interface, and otherwise a Proxy that sends each call
     * across the binder.
     */
    public static AccountAccessor asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
      return (iInterface instanceof AccountAccessor) ? (AccountAccessor)iInterface : new Proxy(binder);
    }
    
    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes other than 2 return false, leaving the transaction unhandled.
      if (code != 2)
        return false; 
      Account account = getAccount();
      reply.writeNoException();
      zzd.zzb(reply, account);
      return true;
    }
    
    public static final class Proxy extends zzb implements AccountAccessor {
      Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
      }
      
      @Override
      public final Account getAccount() throws RemoteException {
        Parcel parcel = zza(2, zza());
        Account account = zzd.<Account>zza(parcel, Account.CREATOR);
        parcel.recycle();
        return account;
      }
    }
  }
}
