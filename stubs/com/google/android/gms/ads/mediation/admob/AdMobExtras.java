// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): the
// targeting extras of a request.
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;

public final class AdMobExtras implements NetworkExtras {
    private final Bundle extras;

    public AdMobExtras(Bundle extras) {
        this.extras = extras != null ? new Bundle(extras) : new Bundle();
    }

    public Bundle getExtras() {
        return extras;
    }
}
