// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): an
// interstitial that never loads: a load reports no fill and show does nothing.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public final class PublisherInterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        NoFill.report(() -> adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public String getMediationAdapterClassName() {
        return null;
    }

    public void show() {
    }
}
