/*
 * Callback contract that hands a QuickSearchActivity instance to its implementer.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.quicksearch.activity.QuickSearchActivity;

public interface QuickSearchListener {
    void onQuickSearchActivity(QuickSearchActivity searchActivity);
}
