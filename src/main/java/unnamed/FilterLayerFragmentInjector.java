/*
 * Declares one inject method taking a HomeExploreEatWhereFilterLayerFragment instance.
 */
package unnamed;

import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFilterLayerFragment;

public interface FilterLayerFragmentInjector {

    void inject(HomeExploreEatWhereFilterLayerFragment homePoiListFragment);
}
