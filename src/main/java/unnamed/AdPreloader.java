package unnamed;

import com.norvitix.android.ads.ADManager;

/**
 * Stand-in for the ad SDK's preloader (ad service): the offers list asks it on every resume to
 * warm the ads of its region and search condition. Here nothing is fetched ahead; each ad row
 * loads its own ad when shown (AdsManager.showResolved).
 */
public final class AdPreloader {
    private AdPreloader() {
    }

    public static void preload(int regionId, ADManager.SearchConditionProvider provider) {
    }
}
