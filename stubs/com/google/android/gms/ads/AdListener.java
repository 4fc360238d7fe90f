// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): the
// ad events; every callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
