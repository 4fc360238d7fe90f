package unnamed;

import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

/**
 * The SR1 result list's page event, sent each time the list page comes back to the front: the
 * city and the search keys it shows (as the other list screens label their search events).
 */
public final class Sr1PageTracker {

    private Sr1PageTracker() {
    }

    public static void trackResume(int regionId, Sr1ListFragment fragment) {
        AnalyticsTracker.getInstance().trackEvent(fragment.getContext(),
                GAActionGroupEnum.SearchRelated.getGaTagName(),
                GAActionNameEnum.SEARCHRESULTLIST.getGaTagName(),
                "CityID:" + regionId + AnalyticsTracker.formatSearchKeys(SearchKeyAliasesKt.toParamMap(fragment.getSearchKeys())));
    }
}
