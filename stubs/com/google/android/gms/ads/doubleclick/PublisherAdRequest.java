// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): an ad
// request with its network extras.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.mediation.NetworkExtras;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Carries only network extras, copied read-only; the SDK request also carries targeting such as
 * keywords.
 */
public final class PublisherAdRequest {
    private final List<NetworkExtras> networkExtras;

    private PublisherAdRequest(List<NetworkExtras> networkExtras) {
        this.networkExtras = Collections.unmodifiableList(new ArrayList<>(networkExtras));
    }

    public List<NetworkExtras> getNetworkExtras() {
        return networkExtras;
    }

    public static final class Builder {
        private final List<NetworkExtras> networkExtras = new ArrayList<>();

        public Builder addNetworkExtras(NetworkExtras extras) {
            networkExtras.add(extras);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(networkExtras);
        }
    }
}
