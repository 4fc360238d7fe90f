package unnamed;

import android.view.View;

import com.norvitix.android.ui.activity.quicksearch.QuickSearchFragment;
import com.norvitix.android.ui.activity.quicksearch.QuickSearchItemData;

/**
 * Tap on a row's remove icon in the recent-where card: the entry (the view's tag) leaves the
 * history.
 */
public class RemoveRecentClickListener implements View.OnClickListener {

    private final QuickSearchFragment fragment;

    public RemoveRecentClickListener(QuickSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.removeRecent((QuickSearchItemData) v.getTag());
    }
}
