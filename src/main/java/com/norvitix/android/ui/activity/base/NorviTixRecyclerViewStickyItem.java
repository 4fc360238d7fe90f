package com.norvitix.android.ui.activity.base;

/**
 * Rows returning true from isSticky can be pinned by NorviTixRecyclerViewStickyDeco.
 */
public interface NorviTixRecyclerViewStickyItem {
    boolean isSticky();
}
