/*
 * Callbacks a news-feed host implements to toggle the app bar, add button, scroll-to-top button
 * and layout.
 */
package com.norvitix.android.ui.activity.newsfeed;

public interface NewsFeedViewHandler {
    void setAppBarLayoutExpanded(boolean isExpand);

    void setAddBtnVisible(boolean isVisible);

    void setActionButton(int icon, int title);

    void setScrollToTopButtonVisibility(boolean isVisible);

    void updateViewsLayout(boolean isShowAddBtn);
}
