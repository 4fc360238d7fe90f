/*
 * Base Binder stub that registers itself under an interface descriptor and routes each incoming
 * transaction to dispatchTransaction, which subclasses override to decode their own call codes.
 */
package com.google.android.gms.internal.identity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder
  implements IInterface
{
  private static zzd zzc_2 = null;

  @Override
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    // codes above IBinder.LAST_CALL_TRANSACTION are system transactions
    if (paramInt1 > 16777215)
    {
      // A system code the superclass does not handle still falls through to dispatchTransaction.
      if (super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2)) {
        return true;
      }
    }
    else
    {
      // For ordinary calls the caller's interface token must match this binder's descriptor before
      // any arguments are read; on a mismatch it throws instead of dispatching.
      paramParcel1.enforceInterface(getInterfaceDescriptor());
    }
    return dispatchTransaction(paramInt1, paramParcel1, paramParcel2, paramInt2);
  }

  protected zzb(String paramString)
  {
    // Binds this object to the descriptor, so a local lookup for that descriptor returns this
    // object itself.
    attachInterface(this, paramString);
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  protected boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    // Default reports every code as unhandled.
    return false;
  }
}
