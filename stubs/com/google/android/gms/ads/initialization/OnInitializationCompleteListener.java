// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): the
// listener told when initialization has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
