/*
 * Declares two holder callbacks: show acts on a feed view holder, and hasShown reports whether
 * that was done for it.
 */
package com.norvitix.android.ui.activity.newsfeed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;

public interface NewsFeedPostBtnHandler {
    void show(NorviTixRecyclerViewHolder holder);

    boolean hasShown(NorviTixRecyclerViewHolder holder);
}
