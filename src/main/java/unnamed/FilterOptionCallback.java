/*
 * Callback interface that hands a quick-search filter option layer to whoever implements it.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.quicksearch.fragment.QuickSearchFilterOptionLayer;

public interface FilterOptionCallback {
    void onFilterOptionLayer(QuickSearchFilterOptionLayer filterOptionLayer);
}
