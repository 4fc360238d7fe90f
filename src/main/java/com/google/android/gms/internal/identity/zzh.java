/*
 * Receiving side of the address callbacks interface: it handles transaction code 2 by reading an
 * int and then a Bundle and passing both to zza.
 */
package com.google.android.gms.internal.identity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzh extends zzb
  implements zzg
{
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    if (paramInt1 == 2)
    {
      // The int must be read before the Bundle, matching the order the sender wrote them.
      zza(paramParcel1.readInt(), zzc.zza(paramParcel1, Bundle.CREATOR));
      // Signals success to the caller before returning true; any other code returns false as
      // unhandled.
      paramParcel2.writeNoException();
      return true;
    }
    return false;
  }

  public zzh()
  {
    super("com.google.android.gms.identity.intents.internal.IAddressCallbacks");
  }
}
