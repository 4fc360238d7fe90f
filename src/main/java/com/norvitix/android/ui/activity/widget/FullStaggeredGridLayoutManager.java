package com.norvitix.android.ui.activity.widget;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A StaggeredGridLayoutManager for grids nested in a scrolling list: it measures all its rows and
 * leaves vertical scrolling to the parent.
 */
public class FullStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public FullStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
