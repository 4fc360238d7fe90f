/*
 * Declares one callback that applies filter options from a FilterLocationOptionSubFragment.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.filter.fragment.FilterLocationOptionSubFragment;

public interface FilterPresenter {
    void applyFilterOptions(FilterLocationOptionSubFragment locationOptionSubFragment);
}
