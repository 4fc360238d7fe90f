/*
 * Client proxy for the address service: zza packs a callback, an address request and a Bundle into
 * a parcel after the interface token and sends them as transaction code 2, waiting for a void
 * reply or a propagated exception.
 */
package com.google.android.gms.internal.identity;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.identity.intents.UserAddressRequest;

public final class zzj extends zza
  implements zzi
{
  @Override
  public final void zza(zzg paramAddressCallbacks, UserAddressRequest paramUserAddressRequest, Bundle paramBundle)
    throws RemoteException
  {
    Parcel localParcel = obtainAndWriteInterfaceToken();
    // Write order (callback, request, bundle) must match the order the service reads them, or its
    // fields will be misread.
    zzc.zza(localParcel, paramAddressCallbacks);
    zzc.zza(localParcel, paramUserAddressRequest);
    zzc.zza(localParcel, paramBundle);
    transactAndReadExceptionReturnVoid(2, localParcel);
  }

  zzj(IBinder paramIBinder)
  {
    // The descriptor here must equal the one the remote stub enforces, or the call fails on the
    // interface check.
    super(paramIBinder, "com.google.android.gms.identity.intents.internal.IAddressService");
  }
}
