// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): no ad
// server is reached; initialization completes at once with no adapter ready.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static boolean appMuted;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }
}
