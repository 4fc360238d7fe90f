/*
 * Runs the SR1 list screen for a bookmark category, supplying a bookmark-specific list fragment,
 * titling the screen from the BookmarkedCategoryTitle extra and hiding the tag layout.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.view.Menu;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment;

import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;

public class BookmarkSr1ListActivity extends Sr1ListActivity {
    /**
     * A single fragment instance is created with the activity; createListFragment gives it the
     * intent extras and the view model.
     */
    private BookmarkSr1ListFragment fragment = new BookmarkSr1ListFragment();

    @Override
    public Sr1ListFragment createListFragment() {
        fragment.setArguments(getIntent().getExtras());
        fragment.setSr1ActivityViewModel(getViewModel());
        return fragment;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        findViewById(R.id.layout_tag).setVisibility(View.GONE);
        if (getIntent().getExtras() != null) {
            setTitle(getIntent().getExtras().getString("BookmarkedCategoryTitle"));
        }
    }

    public void updateToolbarActions(boolean isSuccess) {

    }

    @Override
    public void onBackPressed() {
        // The fragment handles back before the default behaviour runs.
        fragment.onBackPressed();
        super.onBackPressed();
    }

    public void updateFilterBar(boolean enabled) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so no menu items are added.
        return true;
    }
}
