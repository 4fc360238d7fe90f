/*
 * Hosts a BookmarkFragment in a layout that has a toolbar container, giving the fragment the
 * launching intent's extras as its arguments. The container is exposed through
 * ToolbarContainerProvider, and refresh state is passed on to the fragment.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.os.Bundle;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import unnamed.ToolbarContainerProvider;

public class BookmarksActivity extends NorviTixSuperActivity implements ToolbarContainerProvider {

    public static final String ENTRANCE_TYPE = "entrance_type";

    private BookmarkFragment bookmarkFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bookmarks);
        toolbarContainer = (ViewGroup) findViewById(R.id.toolbar_container);

        bookmarkFragment = new BookmarkFragment();
        Bundle args = getIntent().getExtras();
        bookmarkFragment.setArguments(args);
        // Replace keeps one fragment under the class-name tag even if the container already holds
        // one, and commitAllowingStateLoss does not throw if the activity state has already been
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, bookmarkFragment, BookmarkFragment.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public ViewGroup getToolbarContainer() {
        return toolbarContainer;
    }


    private ViewGroup toolbarContainer;

    @Override
    public void setBookmarkRefreshing(boolean enabled) {
        // The fragment is null until initView has run, so calls made before then are dropped.
        if (this.bookmarkFragment != null) {
            this.bookmarkFragment.setRefreshing(enabled);
        }
    }
}
