/*
 * Declares one inject method taking a HomeExploreActivity instance.
 */
package unnamed;

import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreActivity;

public interface HomeExploreActivityInjector {

  void inject(HomeExploreActivity activity);
}
