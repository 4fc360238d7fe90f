package unnamed;

import android.view.View;

import com.norvitix.android.ui.activity.quicksearch.QuickSearchFragment;

/**
 * Tap on a row of the recent-where card: the fragment handles it as any suggestion row (the row's
 * tag is its QuickSearchItemData).
 */
public class OpenRecentClickListener implements View.OnClickListener {

    private final QuickSearchFragment fragment;

    public OpenRecentClickListener(QuickSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openRecent(v);
    }
}
