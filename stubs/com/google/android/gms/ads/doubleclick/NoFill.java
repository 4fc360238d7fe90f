// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): with no
// ad server, every load ends in "no fill" (error code 3), reported on the main thread to the listener
// set by then (the app sets a banner's listener after its load call).
package com.google.android.gms.ads.doubleclick;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

import java.util.function.Supplier;

final class NoFill {
    static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    static void report(final Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener current = listener.get();
                if (current != null) {
                    current.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
