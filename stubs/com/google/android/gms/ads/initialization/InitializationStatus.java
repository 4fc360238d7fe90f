// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): the
// result of initialization: no mediation adapter is ready.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }

    @Override
    public String toString() {
        return "InitializationStatus{adapters=" + getAdapterStatusMap() + "}";
    }
}
