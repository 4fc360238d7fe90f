/*
 * Chainable builder that stores a string and passes mediation class bundles and network extras on
 * to a held zzdq; every setter returns the same builder, and the two static accessors read its
 * fields back out.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.mediation.NetworkExtras;

public final class zzb
{
  private String zzb;
  private final zzdq zza = new zzdq();

  public final zzb zzb(Class paramClass, Bundle paramBundle)
  {
    // zzb and zzd both take a class and bundle but forward to different zzdq methods, so they are
    // not interchangeable.
    this.zza.zzr(paramClass, paramBundle);
    return this;
  }

  public final zzb zzc(NetworkExtras paramNetworkExtras)
  {
    this.zza.zzv(paramNetworkExtras);
    return this;
  }

  public final zzb zzd(Class paramClass, Bundle paramBundle)
  {
    this.zza.zzu(paramClass, paramBundle);
    return this;
  }

  public final zzb zze(String paramString)
  {
    this.zzb = paramString;
    return this;
  }

  /**
   * Package-level accessor for the string set through zze; it stays null if zze was never called.
   */
  static String zzf(zzb paramBuilder)
  {
    return paramBuilder.zzb;
  }

  static zzdq zza(zzb paramBuilder)
  {
    return paramBuilder.zza;
  }
}
