/*
 * Declares one hook that injects dependencies into a QuickSearchFragment.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.quicksearch.fragment.QuickSearchFragment;

public interface ThreadUtilsThreadPredicate {

	void inject(QuickSearchFragment fragment);
}
