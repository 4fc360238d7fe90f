/*
 * Declares one inject method taking a HomeExploreEatWhereFragment instance.
 */
package unnamed;

import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFragment;

public interface HomeExploreEatWhereFragmentInjector {

    void inject(HomeExploreEatWhereFragment homePoiListFragment);
}
