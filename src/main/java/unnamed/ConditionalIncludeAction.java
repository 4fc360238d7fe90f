/*
 * Single-method callback that performs an action on a given FilterActivity.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity;

public interface ConditionalIncludeAction {
    void apply(FilterActivity filterActivity);
}
