// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): extras
// handed to an ad network with a request.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
